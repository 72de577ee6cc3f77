package unnamed;

public final class XmlPathTracker {

    /**
     * Holds at most 10 levels. elements[0] is the root, and top indexes the deepest segment, with
     * -1 meaning empty.
     */
    public final String[] elements;
    public int top = -1;

    public XmlPathTracker() {
        elements = new String[10];
    }

    // joins the elements after the root with '/'
    public String getPath() {
        // A top outside 0..9 gives "". For example, elements {root, a, b} with top 2 give "a/b".
        if (top >= 0 && top < 10) {
            String[] path = elements;
            int end = top + 1;
            if (path != null) {
                StringBuilder builder = new StringBuilder(100);
                for (int i = 1; i < end; i++) {
                    if (1 < i) {
                        builder.append('/');
                    }
                    builder.append(path[i]);
                }
                return builder.toString();
            }
            return null;
        }

        return "";
    }

    public boolean isAt(String path) {
        return path.equals(getPath());
    }

    public String toString() {
        return super.toString();
    }
}
