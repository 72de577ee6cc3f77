/*
 * Accumulates a hash that starts at 1, multiplying the running value by 31 and adding each part;
 * int overflow simply wraps.
 */
package unnamed;

public final class HashCodeBuilder {
   private static int PRIME = 31;
   public int hash;

   public HashCodeBuilder() {
      this.hash = 1;
   }

   public final HashCodeBuilder append(Object value) {
      int prime = PRIME;
      int scaled = this.hash * prime;
      // Null counts as 0. For example, starting from 1, append("a") gives 1 * 31 + 97 = 128.
      this.hash = (value == null ? 0 : value.hashCode()) + scaled;
      return this;
   }

   public final HashCodeBuilder appendBoolean(boolean flag) {
      int prime = PRIME;
      this.hash = (flag ? 1 : 0) + this.hash * prime;
      return this;
   }
}
