/*
 * Adds nothing to IPv4AddressValidator; IpsecServerFragment registers it for the ipsec.dst-addr
 * key.
 */
package unnamed;

public final class DstAddrFilter extends IPv4AddressValidator {
    protected DstAddrFilter(){
        super();
    }
}
