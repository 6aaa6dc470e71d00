/*
 * Supplies a list of certificates by kind. Kind 0 returns the stored source cast to a List, and
 * kind 1 calls the stored d1.r.b.a and returns its result.
 */
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class PeerCertificatesProvider extends d1.r.c.k implements d1.r.b.a<List<? extends Certificate>> {
    public final int kind;
    public final Object source;

    @Override
    public final List<? extends Certificate> a() {
        switch (kind) {

            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;

            case 1:
                try {
                    // An SSLPeerUnverifiedException from the call returns d1.n.j.e instead of
                    // propagating, and any other exception is rethrown unchanged.
                    return (List) ((d1.r.b.a) source).a();
                } catch (Exception e) {
                    // the supplier can throw this checked exception without declaring it
                    if (e instanceof SSLPeerUnverifiedException) {
                        return (List) d1.n.j.e;
                    }
                    throw e;
                }

            case 0:
                return (List) source;
        }
    }

    public PeerCertificatesProvider(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }
}
