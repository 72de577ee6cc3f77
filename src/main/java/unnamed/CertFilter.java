/*
 * Adds nothing to NoErrorValidator; IpsecServerFragment registers it for the ipsec.cert key.
 */
package unnamed;

public final class CertFilter extends NoErrorValidator{
    protected CertFilter(){
        super();
    }
}
