// Stand-in for the ID-card toolkit's ToolkitConstants (absent from the tree): the hashed-mode
// flag CardReader passes to the native sign calls.
package ae.emiratesid.idcard.toolkit.internal;

public enum ToolkitConstants {
    PLAIN_DATA(0),
    HASHED_DATA(1);

    private final int index;

    ToolkitConstants(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
