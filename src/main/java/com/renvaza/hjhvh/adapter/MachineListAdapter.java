/*
 * Shows a list of settings entries in a RecyclerView and picks each row's look from the entry's
 * type field. Every row uses one layout and one holder class. onBindViewHolder shows or hides the
 * icon, subtitle and checkbox for each type, and attaches click listeners that pass the holder's
 * current entry to the VolleyRequestHost given at construction. setSelectable turns checkboxes on
 * vehicle rows on or off, setItems swaps the list, and both redraw every row. setCheckedListener
 * stores a callback in a package-visible field.
 */
package com.renvaza.hjhvh.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.greendaoEntity.VehiclesStateInfo;
import com.renvaza.hjhvh.f.fragment.listener.VolleyRequestHost;
import com.renvaza.hjhvh.f.info.SettingsList;

import java.util.List;

import app.util.FileUtils;

public class MachineListAdapter
    extends RecyclerView.Adapter<MachineListAdapter.MachineViewHolder> {

  /**
   * Backing list; it must be non-null, since getItemCount and binding read it directly. setItems
   * replaces it wholesale.
   */
  List<SettingsList.SettingsEntry> items;
  /**
   * Receives the bound entry when a vehicle or other row is clicked; it may be null, and then
   * those clicks are ignored.
   */
  final VolleyRequestHost itemClickListener;
  /**
   * When true, vehicle rows show a checkbox; no other row type ever does.
   */
  private boolean selectable;
  OnItemCheckedListener checkedListener;

  public MachineListAdapter(List<SettingsList.SettingsEntry> items, VolleyRequestHost itemClickListener) {
    this.items = items;
    this.itemClickListener = itemClickListener;
  }

  public interface OnItemCheckedListener {
    public void onItemChecked(int index, boolean isChecked);
  }

  public void setCheckedListener(OnItemCheckedListener checkedListener) {
    this.checkedListener = checkedListener;
  }

  // view types: 1 = label row, 2 and 3 = vehicle rows (3 without compound drawables), 4 = other row
  @Override
  public void onBindViewHolder(final MachineViewHolder holder, int position) {
    // RecyclerView keeps holders in per-type pools, so a holder is only rebound with its own type.
    // That is why type-specific changes, such as the compound drawables cleared on type 3, need no
    // undo here.
    int viewType = holder.getItemViewType();
    // Stored on the holder so the click listeners read whichever entry is bound when the click
    // happens, not when the listener was made.
    holder.item = items.get(position);
    // Other rows get a 50dp minimum title height, converted to pixels with the subtitle's context;
    // all other types use 0.
    if (viewType == 4) {
      holder.title.setMinHeight(FileUtils.dpToPx(holder.subtitle.getContext(), 50.0F));
    } else {
      holder.title.setMinHeight(0);
    }

    if ((viewType == 2 || viewType == 3) && selectable) {
      // The checkbox state comes from the entry before a new listener is attached for this holder.
      holder.checkBox.setChecked(holder.item.isChecked());
      holder.checkBox.setVisibility(View.VISIBLE);
      holder.checkBox.setOnCheckedChangeListener(new ModuleCheckedListener(this, holder));
    } else {
      holder.checkBox.setVisibility(View.GONE);
    }

    if (viewType == 1) {
      holder.icon.setVisibility(View.GONE);
      holder.subtitle.setVisibility(View.GONE);
      holder.title.setVisibility(View.VISIBLE);
      String title = items.get(position).title;
      // A null or empty title falls back to the idle string resource.
      if (title == null || TextUtils.isEmpty(title)) {
        holder.title.setText(holder.title.getContext().getString(R.string.idle));
      } else {
        holder.title.setText(title);
      }
      // Label rows use the small text style and the title background instead of the normal row
      // background.
      holder.title.setTextAppearance(R.style.textAppearanceListItemSmall);
      holder.rootView.setBackgroundResource(R.drawable.listview_item_title_bg);
    } else if ((viewType == 2) || (viewType == 3)) {
      holder.icon.setVisibility(View.VISIBLE);
      holder.subtitle.setVisibility(View.VISIBLE);
      boolean isNormal = holder.item.isNormal();
      boolean isValid = holder.item.isValid();
      boolean isGPSNormal = holder.item.isGPSNormal();
      boolean isOpen = holder.item.isOpen();
      boolean isBusy = holder.item.isBusy();
      boolean isGPRSOnline = holder.item.isGPRSOnline();
      // The row icon is derived from the entry's six state flags.
      int resId = VehiclesStateInfo.getIcon(isNormal, isValid, isGPSNormal, isOpen, isBusy, isGPRSOnline);
      holder.icon.setImageResource(resId);
      String title = items.get(position).title;
      holder.title.setText(title);
      holder.title.setTextAppearance(R.style.textAppearanceListItem);
      holder.subtitle.setText(items.get(position).subtitle);
      if (viewType == 3) {
        holder.subtitle.setCompoundDrawables(null, null, null, null);
      }
      holder.rootView.setBackgroundResource(R.drawable.listview_item_bg);
      // A new listener is created on every bind and reads holder.item only when clicked.
      holder.rootView.setOnClickListener(new VehicleItemClickListener(this, holder));
    } else if (viewType == 4) {
      holder.icon.setVisibility(View.GONE);
      holder.subtitle.setVisibility(View.VISIBLE);
      holder.title.setVisibility(View.VISIBLE);
      String title = items.get(position).title;
      holder.title.setText(title);
      holder.title.setTextAppearance(R.style.textAppearanceListItem);
      String subtitle = items.get(position).subtitle;
      // Only null hides the subtitle; an empty string keeps it visible with no text.
      if (subtitle == null) {
        holder.subtitle.setVisibility(View.GONE);
      } else {
        holder.subtitle.setVisibility(View.VISIBLE);
        holder.subtitle.setText(subtitle);
      }
      holder.rootView.setBackgroundResource(R.drawable.listview_item_bg);
      holder.rootView.setOnClickListener(new OtherItemClickListener(this, holder));
    }
  }

  public void setItems(List<SettingsList.SettingsEntry> items) {
    this.items = items;
    // Redraws every row rather than working out which rows changed.
    notifyDataSetChanged();
  }

  public void setSelectable(boolean flag) {
    this.selectable = flag;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public int getItemViewType(int position) {
    // A null entry falls back to the base adapter's type, 0, which matches no branch in
    // onBindViewHolder. Such a row only gets its minimum height reset and its checkbox hidden, and
    // holder.item is null.
    SettingsList.SettingsEntry settingsEntry = items.get(position);
    int defaultType = super.getItemViewType(position);
    return settingsEntry != null ? settingsEntry.type : defaultType;
  }

  @Override
  public MachineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = null;
    // The same layout is inflated for every view type; rows differ only in what onBindViewHolder
    // shows.
    view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.lv_item_machine_other, parent, false);
    return new MachineViewHolder(view);
  }

  public class MachineViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView icon;
    public final CheckBox checkBox;

    /**
     * Entry last bound to this holder; it is null until the first bind.
     */
    public SettingsList.SettingsEntry item;

    public MachineViewHolder(View view) {
      super(view);
      rootView = view;
      icon = (ImageView) view.findViewById(R.id.icon);
      title = (TextView) view.findViewById(R.id.text1);
      subtitle = (TextView) view.findViewById(R.id.text2);
      checkBox = (CheckBox) view.findViewById(R.id.check_box);
    }

    @Override
    public String toString() {
      // Debug text includes the subtitle's current text.
      return super.toString() + " '" + subtitle.getText() + "'";
    }
  }
}
