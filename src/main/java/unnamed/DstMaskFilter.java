/*
 * Adds nothing to IPv4MaskValidator; IpsecServerFragment registers it for the ipsec.dst-mask key.
 */
package unnamed;

public final class DstMaskFilter extends IPv4MaskValidator {
    protected DstMaskFilter(){
        super();
    }
}
