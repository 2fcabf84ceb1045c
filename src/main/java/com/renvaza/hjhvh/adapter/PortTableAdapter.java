/*
 * Shows a fixed list of port items in a RecyclerView, one cell each, labelled with the port's
 * name, pin and use. A port's type decides whether its cell is hidden, shows an on/off icon for
 * its value, or shows the value as text. The list is the one passed to the constructor and is
 * never replaced, so changes to it appear only after the owner notifies the adapter.
 */
package com.renvaza.hjhvh.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvaza.hjhvh.R;
import com.renvaza.hjhvh.bean.fast.PortTableItem;

import java.util.ArrayList;

public class PortTableAdapter
    extends RecyclerView.Adapter<PortTableAdapter.PortTableViewHolder> {

  /**
   * Must be non-null, because getItemCount reads its size directly.
   */
  private final ArrayList<PortTableItem> ports;

  public PortTableAdapter(ArrayList<PortTableItem> ports) {
    this.ports = ports;
  }

  // port type -1 hides the cell, 1 shows an on/off icon, anything else shows the numeric value
  @Override
  public void onBindViewHolder(PortTableViewHolder holder, int position) {
    PortTableItem port = ports.get(position);
    // A null port leaves the recycled cell showing whatever it held before.
    if (port == null || holder == null) {
      return;
    }
    int portType = port.getPortType();
    if (portType == -1) {
      holder.itemView.setVisibility(View.GONE);
    } else {
      holder.itemView.setVisibility(View.VISIBLE);
      // Name and pin are joined with a dash, so a port named A with pin 2 reads A-2.
      holder.getNameView().setText(port.getName() + "-" + port.getPin());
      holder.getUseView().setText(port.getUse());
      if (portType == 1) {
        holder.getValueView().setVisibility(View.GONE);
        holder.getIconView().setVisibility(View.VISIBLE);
        // A value of 0 shows the unable icon; any other value, negatives included, shows the
        // normal icon.
        if (port.getValue() == 0) {
          holder.getIconView().setImageDrawable(
              holder.getIconView().getResources().getDrawable(R.mipmap.ic_port_unable));
        } else {
          holder.getIconView().setImageDrawable(
              holder.getIconView().getResources().getDrawable(R.mipmap.ic_port_normal));
        }
      } else {
        // Both branches set the visibility of the value text and of the icon, so a recycled cell
        // never shows both.
        holder.getValueView().setVisibility(View.VISIBLE);
        holder.getIconView().setVisibility(View.GONE);
        String value = String.valueOf(port.getValue());
        holder.getValueView().setText(value);
      }

    }
  }

  @Override
  public int getItemCount() {
    return ports.size();
  }

  @Override
  public PortTableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.gv_item_port_table, parent, false);
    PortTableViewHolder viewHolder = new PortTableViewHolder(view);
    return viewHolder;
  }

  public class PortTableViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameText;
    private final TextView useText;
    private final TextView valueText;
    private final ImageView iconView;

    public PortTableViewHolder(View view) {
      super(view);
      nameText = (TextView) view.findViewById(R.id.text);
      useText = (TextView) view.findViewById(R.id.text2);
      valueText = (TextView) view.findViewById(R.id.text3);
      iconView = (ImageView) view.findViewById(R.id.icon);
    }

    public ImageView getIconView() {
      return iconView;
    }

    public TextView getNameView() {
      return nameText;
    }

    public TextView getUseView() {
      return useText;
    }

    public TextView getValueView() {
      return valueText;
    }
  }
}
