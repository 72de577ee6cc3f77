/*
 * Three mutable int ids, consecutive from 0x7f110000 in declaration order.
 */
package unnamed;

public final class MenuAndStringIds {
	public static int alterel_menu = 0x7f110000;
	public static int sf__clear_custom_url = 0x7f110001;
	public static int sf__login = 0x7f110002;
}
