/*
 * Inflates a welcome screen whose add-VPN button starts adding a tunnel through
 * AddVpnClickListener.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class HelloFragment extends BaseFragment {
   private final View.OnClickListener addVpnClickListener = new AddVpnClickListener();

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // attachToRoot is false because the fragment system adds the returned view to the container
      // itself.
      View view = inflater.inflate(LayoutIds2.frag_hello, container, false);
      view.findViewById(ViewIds2.hello_add_vpn_button).setOnClickListener(this.addVpnClickListener);
      return view;
   }
}
