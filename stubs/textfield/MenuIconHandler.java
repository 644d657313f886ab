// Stand-in for material's drop-down menu end icon: a click opens or closes the menu.
package textfield;

public class MenuIconHandler {
    public boolean menuShown;

    public void handleClick() {
        menuShown = !menuShown;
    }
}
