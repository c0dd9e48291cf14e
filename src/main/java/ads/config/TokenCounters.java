/*
 * Immutable triple of int counters with value equality, plus a copy helper whose bit mask keeps
 * chosen fields from an existing instance.
 */
package ads.config;

public final class TokenCounters {
  public final int seq;

  public final int wins;

  public final int starts;

  public TokenCounters(int seq, int wins, int starts) {
    this.seq = seq;
    this.wins = wins;
    this.starts = starts;
  }

  /**
   * Each set mask bit replaces the passed value with the original's: 1 for seq, 2 for wins and 4
   * for starts. For example, copy(new TokenCounters(1, 2, 3), 9, 8, 7, 5) yields (1, 8, 3).
   */
  public static TokenCounters copy(TokenCounters tokenCounters, int seq, int wins, int starts, int mask) {
    if ((mask & 1) != 0) {
      seq = tokenCounters.seq;
    }
    if ((mask & 2) != 0) {
      wins = tokenCounters.wins;
    }
    if ((mask & 4) != 0) {
      starts = tokenCounters.starts;
    }
    return new TokenCounters(seq, wins, starts);
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof TokenCounters)) return false;
    TokenCounters rhs = (TokenCounters) other;
    if (this.seq != rhs.seq) return false;
    if (this.wins != rhs.wins) return false;
    return this.starts == rhs.starts;
  }

  @Override
  public final int hashCode() {
    int result = 0;
    // (1, 2, 3) hashes to 31 * (31 * 1 + 2) + 3 = 1026.
    result = 31 * result + this.seq;
    result = 31 * result + this.wins;
    result = 31 * result + this.starts;
    return result;
  }

  @Override
  public final String toString() {
    return "TokenCounters(seq=" + this.seq + ", wins=" + this.wins + ", " +
        "starts=" + this.starts + ")";
  }

}
