/*
 * Adds nothing to AlwaysValidValidator; IpsecXauthFragment registers it for the ipsec.user key.
 */
package unnamed;

public final class UserFilter extends AlwaysValidValidator{
    protected UserFilter(){
        super();
    }
}
