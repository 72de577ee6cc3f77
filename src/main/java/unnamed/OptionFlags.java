/*
 * Holds three tri-state flags in which null means unset. parseFlags fills all three from letter
 * codes, and mergeFrom copies over only the flags another instance has set.
 */
package unnamed;

import android.text.TextUtils;

public final class OptionFlags {
        public Boolean udpEnabled;
        public Boolean cipherEnabled;
        public Boolean proxyEnabled;

        /**
         * Copies only non-null fields of other, so a partial set keeps existing values; other with
         * only cipherEnabled=TRUE leaves udpEnabled and proxyEnabled unchanged.
         */
        public final void mergeFrom(unnamed.OptionFlags other) {
            if (other.udpEnabled != null) {
                this.udpEnabled = other.udpEnabled;
            }
            if (other.cipherEnabled != null) {
                this.cipherEnabled = other.cipherEnabled;
            }
            if (other.proxyEnabled != null) {
                this.proxyEnabled = other.proxyEnabled;
            }
        }

        /**
         * A null or empty string leaves every flag untouched; otherwise each flag is set by
         * whether its letter is present, case-sensitively, so "UP" gives udp TRUE, cipher FALSE,
         * proxy TRUE.
         */
        public final void parseFlags(String flags) {
            if (!TextUtils.isEmpty(flags)) {
                this.udpEnabled = flags.indexOf('U') >= 0 ? Boolean.TRUE : Boolean.FALSE;
                this.cipherEnabled = flags.indexOf('C') >= 0 ? Boolean.TRUE : Boolean.FALSE;
                this.proxyEnabled = flags.indexOf('P') >= 0 ? Boolean.TRUE : Boolean.FALSE;
            }
        }

        @Override
        public final String toString() {
            return super.toString();
        }
    }
