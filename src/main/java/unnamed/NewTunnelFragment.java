/*
 * Connects the name field, the type radio buttons and the create button to three listener classes,
 * which call back into saveNameAndClose and focusNameField. Those two methods switch the name
 * field between editable, with cursor and keyboard, and locked, with its text saved.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import f0.android.AbstractActivity;

import alterel.main.main.MainActivity;

/**
 * Screen to name a new tunnel and choose SSL or IPsec. The typed name is kept in
 * TunnelController.currentTitle and put back whenever the view is created again.
 */
public final class NewTunnelFragment extends BaseFragment {
   /**
    * These fields are package-private so the listeners can read them; they are set in onCreateView
    * and are null before it runs.
    */
   EditText nameField;
   RadioButton sslRadio;
   RadioButton ipsecRadio;
   private final View.OnKeyListener keyListener = new NewTunnelKeyListener(this);
   private final View.OnClickListener nameClickListener = new NewTunnelNameClickListener(this);
   private final View.OnClickListener createClickListener = new NewTunnelCreateClickListener(this);

   final void saveNameAndClose() {
      TunnelController.currentTitle = this.nameField.getText().toString();
      MainActivity.CONTROLLER.hideKeyboard();
      // Turning off the cursor and focus stops the field from taking input until focusNameField
      // enables it again.
      this.nameField.setCursorVisible(false);
      this.nameField.setFocusable(false);
      this.nameField.setFocusableInTouchMode(false);
   }

   final void focusNameField() {
      this.nameField.setFocusable(true);
      this.nameField.setFocusableInTouchMode(true);
      this.nameField.setCursorVisible(true);
      Editable editable = this.nameField.getText();
      // Moves the cursor to the end of the current text.
      Selection.setSelection(editable, editable.length());
      EditText field = this.nameField;
      AbstractActivity activity = (AbstractActivity)this.getActivity();
      // getActivity returns null when the fragment is not attached, so the keyboard request is
      // skipped in that case.
      if (activity != null) {
         activity.KEYBOARD_CONTROLLER.requestShowKeyboard(field);
      }

   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(LayoutIds2.frag_tunnel_add, container, false);
      this.nameField = (EditText)view.findViewById(ViewIds2.new_tun_vpn_name_value);
      this.nameField.setOnKeyListener(this.keyListener);
      this.nameField.setText(TunnelController.currentTitle);
      this.nameField.setOnClickListener(this.nameClickListener);
      this.sslRadio = (RadioButton)view.findViewById(ViewIds2.new_tun_ssl_radio);
      this.ipsecRadio = (RadioButton)view.findViewById(ViewIds2.new_tun_ipsec_radio);
      ((Button)view.findViewById(ViewIds2.new_tun_create)).setOnClickListener(this.createClickListener);
      // Each time the view is created, the field starts focused and the keyboard is requested.
      this.focusNameField();
      return view;
   }
}
