/*
 * Immutable pair of int fields, title and icon, whose equality, hash and text form all derive from
 * both values.
 */
package ui.dialog;

public final class MenuItem2 extends MenuItemBase {

    public final int title;
    public final int icon;

    public MenuItem2(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof MenuItem2)) {
            return false;
        } else {
            MenuItem2 menu = (MenuItem2)other;
            return this.title != menu.title?false:this.icon == menu.icon;
        }
    }

    @Override
    public final int hashCode() {
        // Computes 31 * title + icon, e.g. title 2 and icon 5 give 67.
        int result = Integer.hashCode(this.title) * 31;
        int icon = this.icon;
        return result + Integer.hashCode(icon);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the class as Menu, e.g. Menu(title=2, icon=5).
        builder.append("Menu(title=").append(this.title).append(", icon=");
        return builder.append(this.icon).append(')').toString();
    }

}
