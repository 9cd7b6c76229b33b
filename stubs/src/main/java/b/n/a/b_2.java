// Stand-in for the XhsEmoticonsKeyboard emoji bean (obfuscated b.n.a.b_2, not served): one emoji,
// its icon resource and the text that goes into the chat input (field b).
package b.n.a;

public class b_2 {
    /** Icon drawable id. */
    public int a;
    /** The emoji text inserted at the cursor. */
    public String b;

    public b_2(int icon, String emoji) {
        this.a = icon;
        this.b = emoji;
    }
}
