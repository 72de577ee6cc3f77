package unnamed;

import android.support.v4.app.Fragment;

/**
 * Base of the content pages shown in the main screen's panes. Subclasses build their views in
 * onCreateView.
 */
public abstract class BaseFragment extends Fragment {
}
