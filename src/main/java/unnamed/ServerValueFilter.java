/*
 * Adds nothing to HostnameValidator; IpsecServerFragment registers it for the ipsec.server key.
 */
package unnamed;

public final class ServerValueFilter extends HostnameValidator{
    protected ServerValueFilter(){
        super();
    }
}
