/*
 * Connects AddFreightActivity's view fields to the views in its layout and sends clicks on nine of
 * those views to the activity's single onClick method. bind looks up each id in source, casts the
 * view to the field's type and stores it on the target. For each clickable view it also records
 * the view in a ViewHolder and attaches a debouncing listener. The holder is returned as the
 * Unbinder: its unbind removes those listeners and sets every bound field on the target back to
 * null, and it can run only once. Every lookup is required, so bind must run after the layout
 * containing all these ids has been set.
 */
package com.velmevik.ui.my.trade;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;
import butterknife.Unbinder;

import com.velmevik.R;

/**
 * The type parameter is bounded by AddFreightActivity, so the same binder also serves subclasses,
 * whose extra fields it leaves untouched.
 */
public class AddFreightActivity$$ViewBinder<T extends AddFreightActivity> implements ViewBinder<T> {
  /**
   * Creates the holder first so each clickable view can be recorded as soon as it is found; the
   * returned holder is the only handle that can later undo these bindings.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewHolder<T> viewHolder = createHolder(target);
    // findRequiredView fails with the given description if source has no view with this id, and
    // castView fails if the view is not of the field's type, so a layout change shows up here at
    // bind time instead of as a later null or cast error.
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    View viewRlAddAddress;
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of the id.
    viewRlAddAddress = finder.findRequiredView(source, R.id.rl_add_address, "field 'rl_add_address' and method 'onClick'");
    target.rl_add_address = finder.castView(viewRlAddAddress, R.id.rl_add_address, "field 'rl_add_address'");
    // The holder keeps its own reference so unbind can clear the listener even after the
    // activity's field has been changed or set to null.
    viewHolder.viewRlAddAddress = viewRlAddAddress;
    // Every listener forwards to the same target.onClick, which tells the views apart by id; the
    // anonymous class holds target, so the activity stays reachable through the view until unbind
    // removes the listener.
    viewRlAddAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // A debounced click that arrives while an earlier one is still pending is dropped, which
        // stops a double tap on save from submitting twice.
        target.onClick(v);
      }
    });
    View viewRlListAddress;
    viewRlListAddress = finder.findRequiredView(source, R.id.rl_list_address, "field 'rl_list_address' and method 'onClick'");
    target.rl_list_address = finder.castView(viewRlListAddress, R.id.rl_list_address, "field 'rl_list_address'");
    viewHolder.viewRlListAddress = viewRlListAddress;
    viewRlListAddress.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewRlListAddress1;
    viewRlListAddress1 = finder.findRequiredView(source, R.id.rl_list_address1, "field 'rl_list_address1' and method 'onClick'");
    target.rl_list_address1 = finder.castView(viewRlListAddress1, R.id.rl_list_address1, "field 'rl_list_address1'");
    viewHolder.viewRlListAddress1 = viewRlListAddress1;
    viewRlListAddress1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewRlListAddress2;
    viewRlListAddress2 = finder.findRequiredView(source, R.id.rl_list_address2, "field 'rl_list_address2' and method 'onClick'");
    target.rl_list_address2 = finder.castView(viewRlListAddress2, R.id.rl_list_address2, "field 'rl_list_address2'");
    viewHolder.viewRlListAddress2 = viewRlListAddress2;
    viewRlListAddress2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views from here to add_list_address2 get no click handling, so they are assigned to the
    // target only and take no holder entry.
    target.rl_btn = finder.castView(finder.findRequiredView(source, R.id.rl_btn, "field 'rl_btn'"), R.id.rl_btn, "field 'rl_btn'");
    target.rl_zdy = finder.castView(finder.findRequiredView(source, R.id.rl_zdy, ""), R.id.rl_zdy, "");
    target.rl_zdy1 = finder.castView(finder.findRequiredView(source, R.id.rl_zdy1, ""), R.id.rl_zdy1, "");
    target.rl_zdy2 = finder.castView(finder.findRequiredView(source, R.id.rl_zdy2, ""), R.id.rl_zdy2, "");
    target.add_model = finder.castView(finder.findRequiredView(source, R.id.add_model, "field 'add_model'"), R.id.add_model, "field 'add_model'");
    target.et_moren_number = finder.castView(finder.findRequiredView(source, R.id.et_moren_number, "field 'et_moren_number'"), R.id.et_moren_number, "field 'et_moren_number'");
    target.et_moren_money = finder.castView(finder.findRequiredView(source, R.id.et_moren_money, "field 'et_moren_money'"), R.id.et_moren_money, "field 'et_moren_money'");
    target.et_add_number = finder.castView(finder.findRequiredView(source, R.id.et_add_number, "field 'et_add_number'"), R.id.et_add_number, "field 'et_add_number'");
    target.et_add_money = finder.castView(finder.findRequiredView(source, R.id.et_add_money, "field 'et_add_money'"), R.id.et_add_money, "field 'et_add_money'");
    target.et_first_number = finder.castView(finder.findRequiredView(source, R.id.et_first_number, "field 'et_first_number'"), R.id.et_first_number, "field 'et_first_number'");
    target.et_first_money = finder.castView(finder.findRequiredView(source, R.id.et_first_money, "field 'et_first_money'"), R.id.et_first_money, "field 'et_first_money'");
    target.et_tow_number = finder.castView(finder.findRequiredView(source, R.id.et_tow_number, "field 'et_tow_number'"), R.id.et_tow_number, "field 'et_tow_number'");
    target.et_tow_money = finder.castView(finder.findRequiredView(source, R.id.et_tow_money, "field 'et_tow_money'"), R.id.et_tow_money, "field 'et_tow_money'");
    target.et_fahuotime = finder.castView(finder.findRequiredView(source, R.id.et_fahuotime, "field 'et_fahuotime'"), R.id.et_fahuotime, "field 'et_fahuotime'");
    target.et_first_number1 = finder.castView(finder.findRequiredView(source, R.id.et_first_number1, "field 'et_first_number1'"), R.id.et_first_number1, "field 'et_first_number1'");
    target.et_first_money1 = finder.castView(finder.findRequiredView(source, R.id.et_first_money1, "field 'et_first_money1'"), R.id.et_first_money1, "field 'et_first_money1'");
    target.et_tow_number1 = finder.castView(finder.findRequiredView(source, R.id.et_tow_number1, "field 'et_tow_number1'"), R.id.et_tow_number1, "field 'et_tow_number1'");
    target.et_tow_money1 = finder.castView(finder.findRequiredView(source, R.id.et_tow_money1, "field 'et_tow_money1'"), R.id.et_tow_money1, "field 'et_tow_money1'");
    target.et_first_number2 = finder.castView(finder.findRequiredView(source, R.id.et_first_number2, "field 'et_first_number2'"), R.id.et_first_number2, "field 'et_first_number2'");
    target.et_first_money2 = finder.castView(finder.findRequiredView(source, R.id.et_first_money2, "field 'et_first_money2'"), R.id.et_first_money2, "field 'et_first_money2'");
    target.et_tow_number2 = finder.castView(finder.findRequiredView(source, R.id.et_tow_number2, "field 'et_tow_number2'"), R.id.et_tow_number2, "field 'et_tow_number2'");
    target.et_tow_money2 = finder.castView(finder.findRequiredView(source, R.id.et_tow_money2, "field 'et_tow_money2'"), R.id.et_tow_money2, "field 'et_tow_money2'");
    target.add_address = finder.castView(finder.findRequiredView(source, R.id.add_address, "field 'add_address'"), R.id.add_address, "field 'add_address'");
    target.add_list_address = finder.castView(finder.findRequiredView(source, R.id.add_list_address, "field 'add_list_address'"), R.id.add_list_address, "field 'add_list_address'");
    target.add_list_address1 = finder.castView(finder.findRequiredView(source, R.id.add_list_address1, "field 'add_list_address1'"), R.id.add_list_address1, "field 'add_list_address1'");
    target.add_list_address2 = finder.castView(finder.findRequiredView(source, R.id.add_list_address2, "field 'add_list_address2'"), R.id.add_list_address2, "field 'add_list_address2'");
    View viewBtnZdy;
    viewBtnZdy = finder.findRequiredView(source, R.id.btn_zdy, "field 'btn_zdy' and method 'onClick'");
    target.btn_zdy = finder.castView(viewBtnZdy, R.id.btn_zdy, "field 'btn_zdy'");
    viewHolder.viewBtnZdy = viewBtnZdy;
    viewBtnZdy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewBtnBaoyou;
    viewBtnBaoyou = finder.findRequiredView(source, R.id.btn_baoyou, "field 'btn_baoyou' and method 'onClick'");
    target.btn_baoyou = finder.castView(viewBtnBaoyou, R.id.btn_baoyou, "");
    viewHolder.viewBtnBaoyou = viewBtnBaoyou;
    viewBtnBaoyou.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewBtnSave;
    viewBtnSave = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'onClick'");
    target.btn_save = finder.castView(viewBtnSave, R.id.btn_save, "field 'btn_save'");
    viewHolder.viewBtnSave = viewBtnSave;
    viewBtnSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewBtnAdd;
    viewBtnAdd = finder.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onClick'");
    target.btn_add = finder.castView(viewBtnAdd, R.id.btn_add, "field 'btn_add'");
    viewHolder.viewBtnAdd = viewBtnAdd;
    viewBtnAdd.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View viewBtnDel;
    viewBtnDel = finder.findRequiredView(source, R.id.btn_del, "field 'btn_del' and method 'onClick'");
    target.btn_del = finder.castView(viewBtnDel, R.id.btn_del, "field 'btn_del'");
    viewHolder.viewBtnDel = viewBtnDel;
    viewBtnDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The caller must keep this holder to release the listeners and field references later.
    return viewHolder;
  }

  /**
   * Overridable hook, so a subclass binder can return a holder subclass that clears extra bindings
   * in its own unbind(T).
   */
  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  /**
   * Holds the target plus the nine views that got listeners in bind; rl_btn, the layouts, the edit
   * fields and the text views are reached only through the target's fields.
   */
  protected static class ViewHolder<T extends AddFreightActivity> implements Unbinder {
    private T target;

    View viewRlAddAddress;

    View viewRlListAddress;

    View viewRlListAddress1;

    View viewRlListAddress2;

    View viewBtnZdy;

    View viewBtnBaoyou;

    View viewBtnSave;

    View viewBtnAdd;

    View viewBtnDel;

    protected ViewHolder(T target) {
      this.target = target;
    }

    /**
     * A null target marks a holder already used, so a second call throws instead of touching views
     * that may no longer be bound; target is cleared only after unbind(target) finishes.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Removes each listener before nulling the matching field, then clears every remaining field,
     * toolbar last; it dereferences all nine holder views, which bind sets on every successful
     * run.
     */
    protected void unbind(T target) {
      viewRlAddAddress.setOnClickListener(null);
      target.rl_add_address = null;
      viewRlListAddress.setOnClickListener(null);
      target.rl_list_address = null;
      viewRlListAddress1.setOnClickListener(null);
      target.rl_list_address1 = null;
      viewRlListAddress2.setOnClickListener(null);
      target.rl_list_address2 = null;
      target.rl_btn = null;
      target.rl_zdy = null;
      target.rl_zdy1 = null;
      target.rl_zdy2 = null;
      target.add_model = null;
      target.et_moren_number = null;
      target.et_moren_money = null;
      target.et_add_number = null;
      target.et_add_money = null;
      target.et_first_number = null;
      target.et_first_money = null;
      target.et_tow_number = null;
      target.et_tow_money = null;
      target.et_fahuotime = null;
      target.et_first_number1 = null;
      target.et_first_money1 = null;
      target.et_tow_number1 = null;
      target.et_tow_money1 = null;
      target.et_first_number2 = null;
      target.et_first_money2 = null;
      target.et_tow_number2 = null;
      target.et_tow_money2 = null;
      target.add_address = null;
      target.add_list_address = null;
      target.add_list_address1 = null;
      target.add_list_address2 = null;
      viewBtnZdy.setOnClickListener(null);
      target.btn_zdy = null;
      viewBtnBaoyou.setOnClickListener(null);
      target.btn_baoyou = null;
      viewBtnSave.setOnClickListener(null);
      target.btn_save = null;
      viewBtnAdd.setOnClickListener(null);
      target.btn_add = null;
      viewBtnDel.setOnClickListener(null);
      target.btn_del = null;
      target.toolbar = null;
    }
  }
}
