// Stand-in for Material Components' NavigationBarView (shortened name): a row of buttons, one for each item of
// an inflated menu; a click on one tells the item-selected listener.
package Y1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

public class e_2 extends LinearLayout {

    /** OnItemSelectedListener */
    public interface c_2 {
        /** onNavigationItemSelected */
        boolean a(MenuItem item);
    }

    private final Menu menu;
    private c_2 listener;

    public e_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        menu = new PopupMenu(context, this).getMenu();
    }

    /** inflateMenu: adds the menu's items */
    public void d(int menuRes) {
        new MenuInflater(getContext()).inflate(menuRes, menu);
        removeAllViews();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            Button button = new Button(getContext());
            button.setText(item.getTitle());
            button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, item.getIcon(), null, null);
            button.setBackground(null);
            button.setOnClickListener(v -> {
                if (listener != null) listener.a(item);
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void inflateMenu(int menuRes) {
        d(menuRes);
    }

    public Menu getMenu() {
        return menu;
    }

    public void setOnItemSelectedListener(c_2 listener) {
        this.listener = listener;
    }
}
