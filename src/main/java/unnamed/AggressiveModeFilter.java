/*
 * Adds nothing to DefaultValidator; IpsecServerFragment registers it for the ipsec.aggressive key.
 */
package unnamed;

public final class AggressiveModeFilter extends DefaultValidator{
    protected AggressiveModeFilter(){
        super();
    }
}
