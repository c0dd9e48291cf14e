// Stand-in for a bundled parser's obfuscated node gs.m_2.
package gs;

public class m_2 {
}
