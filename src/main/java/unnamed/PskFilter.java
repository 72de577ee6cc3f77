/*
 * Adds nothing to DefaultValidator; IpsecServerFragment registers it for the ipsec.psk_x key.
 */
package unnamed;

public final class PskFilter extends DefaultValidator{
    protected PskFilter() {
        super();
    }
}
