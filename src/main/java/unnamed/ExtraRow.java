/*
 * List row that stores a label and a subtitle in the inherited ListItem fields.
 */
package unnamed;

public final class ExtraRow extends ListItem
{
    public ExtraRow(String label, String subtitle, boolean enabled)
     {
         this.label = label;
         this.subtitle = subtitle;
     }
}
