/*
 * Builds the info window content for a map marker from the InfoWindowData stored in the marker's
 * tag. getInfoWindow returns null, so the map keeps its default frame and asks getInfoContents for
 * the inner view. A point-of-sale marker gets a layout filled with its icon, name, address and
 * type, plus an optional start-visit button. That button confirms a press through
 * OnInfoWindowElemTouchListener and then opens a confirmation dialog. A self marker gets its own
 * layout, and a marker without a tag gets an empty View.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class InfoWindowGoogleMap implements GoogleMap.InfoWindowAdapter  {
    private Context context;

    public InfoWindowGoogleMap(Context context){
        this.context = context;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {

        View v=null;
        Object tag = marker.getTag();
        if (tag !=null ) {
            // Any non-null tag must be an InfoWindowData, or this cast throws.
            InfoWindowData customMakerData = (InfoWindowData) marker.getTag();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            switch (customMakerData.getType()) {
                case POINT_OF_SALE:
                    v = inflater.inflate(R.layout.map_custom_infowindow_for_pos, null);
                    ImageView pic = v.findViewById(R.id.pic);
                    TextView name = v.findViewById(R.id.name);
                    TextView address = v.findViewById(R.id.address);
                    TextView type = v.findViewById(R.id.type);
                    View startVisit = v.findViewById(R.id.start_visit);

                    // The icon resource is shown as is, unlike FormFragment, which draws a
                    // numbered bitmap from it.
                    pic.setImageResource(customMakerData.getIconId());
                    name.setText(customMakerData.getAddrName());
                    address.setText(customMakerData.getStreetAddr());
                    type.setText(customMakerData.getAddrType());

                    if (customMakerData.isWithStartVisit()) {
                        startVisit.setVisibility(View.VISIBLE);
                        // The keyed tag holds the point's ExtID, and the plain tag holds the
                        // display name, which the dialog reads back through v.getTag() for its
                        // message.
                        startVisit.setTag(startVisit.getId(), customMakerData.getPoint().getExtID());
                        startVisit.setTag(customMakerData.getAddrName());
                        startVisit.setOnTouchListener(new OnInfoWindowElemTouchListener() {
                            @Override
                            protected void onClickConfirmed(View v) {

                                // The dialog uses RenbevioContext's context, not the adapter's.
                                final MaterialDialog mMaterialDialog = new MaterialDialog(RenbevioContext.getInstance().getContext());
                                mMaterialDialog.setTitle(RenbevioContext.getInstance().getContext().getResources().getString(R.string.visit));
                                mMaterialDialog.setMessage(RenbevioContext.getInstance().getContext().getResources().getString(R.string.visit_start_visit_confirm_prepare)+ " " + v.getTag() + "?");
                                mMaterialDialog.setNegativeButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_cancel), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            mMaterialDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                mMaterialDialog.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        try {
                                            ((Activity)context).finish();
                                            mMaterialDialog.dismiss();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                mMaterialDialog.show();
                                mMaterialDialog.getmAlertDialog().setCancelable(false);
                            }
                        });

                    }
                    else{
                        startVisit.setVisibility(View.GONE);
                    }
                    break;

                case SELF:
                    v = inflater.inflate(R.layout.map_custom_infowindow_for_my, null);
                    break;
                default:
                    v = new View(context);
                    break;
            }
        }
        else{
            v = new View(context);
        }
        return v;
    }
}
