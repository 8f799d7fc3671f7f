/*
 * Shows one point of sale from an InfoWindowData: a numbered marker image, the name, the street
 * address and the type, with a route button and an optional start-visit button. The caller sets
 * the data, own location, map and start-visit flag before the view is created, because
 * onViewCreated reads them once to fill views and attach listeners. The route button opens map
 * directions from the user's position to the point. The start-visit button runs checks on the
 * route step, visit state, sync state and route order. These end in a confirmation that posts a
 * sticky StartVisitEvent and finishes the activity, a route-order warning, or an offer to sync
 * added points.
 */
package renbevio.app.com.renbevio.main.controlls.google_maps_marker_Info;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.communication.apk_sync.points.SyncAdditionalPoints;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.events.StartVisitEvent;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FormFragment extends Fragment{

    /**
     * When this is still null at view creation, the views stay empty and no button gets a
     * listener.
     */
    private InfoWindowData data = null;
    /**
     * May be filled in later from the map's own location when the route button is pressed.
     */
    private LatLng myLocation = null;
    /**
     * Together with the point's visited flag, this decides whether the start-visit button is shown
     * at all.
     */
    private boolean allwStartVisit = false;
    private GoogleMap mMap;

    // is invoked when fragment must display itself
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.map_custom_infowindow_for_pos, container, false);
    }

    // custom method which sets form data
    public void setData(InfoWindowData data) {
        this.data = data;
    }

    public void setMyLocation(LatLng location) {
        this.myLocation = location;
    }

    // returns associated form data
    public InfoWindowData getData() {
        return data;
    }

    /**
     * Draws the point's vector icon scaled into a 40 dp square bitmap, covers an upper area with a
     * white circle, and writes the one-based route number centred on that circle.
     */
    private Bitmap getMarker(){

        Bitmap mText;
        int width = Convert.dipToPixels(40.0);
        int height = Convert.dipToPixels(40.0);

        //fill the circle of the marker with white color
        Paint whiteFillCircle =new Paint(Paint.ANTI_ALIAS_FLAG);
        whiteFillCircle.setAntiAlias(true);
        whiteFillCircle.setColor(0xFFFFFFFF);

        Rect textBounds = new Rect();
        Paint textPainter =new Paint(Paint.ANTI_ALIAS_FLAG);
        textPainter.setAntiAlias(true);
        textPainter.setColor(0xFF000000);
        textPainter.setTextSize(Convert.dipToPixels(11.0));
        Paint bitmapPainter =new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPainter.setAntiAlias(true);

        //real diameter of marker on map
        float diameter = width / 1.35F;

        //covering circle
        float coveringDiameter = 0.6F * diameter;
        float coveringRadius = coveringDiameter / 2.0F;

        Bitmap bitmap = Convert.bitmapFromVector(getContext(), data.getIconId(), width, height);

        mText = Bitmap.createBitmap( width, height, Bitmap.Config.ARGB_8888 );

        Canvas canvas = new Canvas(mText);
        // The source rectangle takes the icon's full width and its own height and stretches it
        // over the whole canvas.
        canvas.drawBitmap(bitmap, new Rect( 0 , 0 , width , bitmap.getHeight()),new Rect( 0, 0 , width , height ) , bitmapPainter );

        // canvas.getWidth()/2 is an integer division, so for an odd width the centre is rounded
        // down before becoming a float.
        float circleCenterX = canvas.getWidth()/2;
        // The circle sits near the top of the icon: at 120 px width, diameter is about 88.9,
        // covering radius about 26.7, and the centre Y is (88.9 − 53.3) / 2 + 26.7 ≈ 44.4.
        float circleCenterY = (diameter - coveringRadius * 2.0F) / 2.0F + coveringRadius;
        //draw covering circle
        canvas.drawCircle(circleCenterX, circleCenterY, coveringRadius, whiteFillCircle);

        //center text on circle
        String numberText = "" + (data.getPositionOnRoute()+1);

        float cx;
        float cy;

        // The text is measured first so its box can be centred; position 0 gives "1", position 9
        // gives "10".
        textPainter.getTextBounds(numberText, 0, numberText.length(), textBounds);
        // This centres the text horizontally, then moves it half a dp further left.
        cx = canvas.getWidth()/2.0F - textBounds.width()/2.0F - Convert.dipToPixels(0.5);
        // drawText takes a baseline, so adding half the text height to the circle centre places
        // the glyphs roughly in the middle of the circle.
        cy = circleCenterY + textBounds.height()/2.0F;

        canvas.drawText(numberText , cx , cy , textPainter);

        return mText;
    }
    // some lifecycle callback method
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        ImageView pic = view.findViewById(R.id.pic);
        TextView name = view.findViewById(R.id.name);
        TextView address = view.findViewById(R.id.address);
        TextView type = view.findViewById(R.id.type);
        View buldRoute = view.findViewById(R.id.build_route);
        View startVisit = view.findViewById(R.id.start_visit);

        if(data!=null) {
            pic.setImageBitmap(getMarker());
            name.setText(data.getAddrName());
            address.setText(data.getStreetAddr());
            type.setText(data.getAddrType());

            buldRoute.setOnClickListener((v) -> {
                // If no location was set, it is read from the map, but only when a map was given
                // and it reports a position.
                if(myLocation==null && mMap!=null && mMap.getMyLocation()!=null){
                    myLocation = new LatLng(mMap.getMyLocation().getLatitude(), mMap.getMyLocation().getLongitude());
                }

                if(myLocation != null ){
                    Toast.makeText(getContext(),"Навигация в "+ data.getAddrName(),Toast.LENGTH_SHORT).show();
                    // Builds a maps directions URL with the own position as start and the point's
                    // coordinates as destination, and hands it to whatever app handles
                    // ACTION_VIEW.
                    String url = "http://maps.google.com/maps?saddr="+myLocation.latitude+","+myLocation.longitude+"&daddr="+ data.getPoint().getLatitude()+","+data.getPoint().getLongitude();
                    Intent xint = new Intent(Intent.ACTION_VIEW);
                    xint.setData(Uri.parse(url));
                    startActivity(xint);
                }else{
                    Toast.makeText(getContext(),getString(R.string.client_addr_build_route_imposible),Toast.LENGTH_SHORT).show();
                }
            });

            // The start-visit button appears only when the caller allowed it and the point's
            // visited flag is 0; otherwise it is hidden.
            if(allwStartVisit && data.getPoint().getVisited() == 0){
                startVisit.setOnClickListener((view1) -> {
                    // updateSync(null) is called before getSync() is read below.
                    data.getPoint().updateSync(null);
                    try {
                        // Visits can start only when the route step code is 2; any other step
                        // shows a toast instead.
                        if(RenbevioContext.getInstance().getCodeOfSteps() == 2 ){

                            // If this point is already visited on the route, the tap does nothing.
                            if (SalerRoutes.isTTVisited(data.getPoint().getExtID(), data.getPoint().getIdInRoute())) return;

                            // A sync value of 1 leads to the visit checks; any other value offers
                            // to sync added points instead.
                            if (data.getPoint().getSync() == 1){
                                if(LocalSettings.isEnableObligatiryRoute()){
                                    if(data.getPrevPoint()!=null){
                                        // When the route order is obligatory, the previous point
                                        // must already be visited; the first point on the route,
                                        // which has no previous point, is always allowed.
                                        if (SalerRoutes.isTTVisited(data.getPrevPoint().getExtID(), data.getPrevPoint().getIdInRoute())){
                                            showStartVisit();
                                        }else {
                                            showObligatoryWarning();
                                        }
                                    }else{
                                        showStartVisit();
                                    }
                                }else{
                                    showStartVisit();
                                }
                            }
                            else {
                                syncAddPoints(data.getPoint());
                            }

                        }else{
                            Toast.makeText(getContext(), getContext().getResources().getString(R.string.visit_start_only_route), Toast.LENGTH_SHORT).show();
                        }

                    }catch(Exception ex){
                        ex.printStackTrace();
                    }
                });
                startVisit.setVisibility(View.VISIBLE);
            }else{
                startVisit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation. On OK, the event is posted as sticky so that a subscriber registering
     * later still receives it, and then the host activity is finished.
     */
    private void showStartVisit(){
        MaterialDialog mMaterialDialog = new MaterialDialog(getContext());
        mMaterialDialog.setTitle(getContext().getResources().getString(R.string.visit));
        mMaterialDialog.setMessage(getContext().getResources().getString(R.string.visit_start_visit_confirm_prepare)+" "+data.getAddrName()+"?");
        mMaterialDialog.setNegativeButton(getContext().getResources().getString(R.string.dialog_base_cancel), (cancel_view)->{
            try {
                mMaterialDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mMaterialDialog.setPositiveButton(getContext().getResources().getString(R.string.dialog_base_ok), (accept_view)->{
            try {
                EventBus.getDefault().postSticky(new StartVisitEvent(data.getPoint()));
                mMaterialDialog.dismiss();
                getActivity().finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mMaterialDialog.show();
        // Cancelability is turned off only after show(), on the dialog object that the wrapper
        // exposes.
        mMaterialDialog.getmAlertDialog().setCancelable(false);
    }

    private void showObligatoryWarning(){
        MaterialDialog alert = new MaterialDialog(getContext());
        alert.setTitle(getContext().getString(R.string.error));
        alert.setMessage(getContext().getString(R.string.need_s_route));

        alert.setPositiveButton(getContext().getResources().getString(R.string.dialog_base_ok), (accept_view)->{
            try {
                alert.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        alert.show();
    }

    /**
     * Asks whether to sync. In route mode 3 the message names this point, and a Yes syncs only
     * this point's ExtID, with an empty list if p is null. In other modes every unvisited
     * added-point route ID is synced. In both modes the unvisited list must be non-empty first;
     * otherwise only a toast appears.
     */
    private void syncAddPoints( final PointsOfSale p){

        final MaterialDialog alert = new MaterialDialog(getContext());
        alert.setTitle(getContext().getString(R.string.sss));
        alert.setMessage(getContext().getString(R.string.sync_by_unvisited));
        if (LocalSettings.getModeOfRoute() == 3){
            alert.setMessage(getContext().getString(R.string.get_data_point)+" "+p.getName()+"?");
        }
        alert.setPositiveButton(getContext().getString(R.string.dialog_base_yes), (accept_view)->{
            try {
                ArrayList<String> unvisited = SalerRoutes.getAllAddedPointsRouteIds(false);
                if (unvisited.size()>0) {
                    alert.dismiss();
                    ArrayList<String> ss =new ArrayList<String>();
                    if (LocalSettings.getModeOfRoute() == 3){
                        if (p!=null)
                            ss.add(p.getExtID());
                        unvisited = ss;
                    }
                    // RenbevioContext's context must be a StartActivity. Otherwise the cast throws,
                    // and the catch below only prints it.
                    new SyncAdditionalPoints((StartActivity) RenbevioContext.getInstance().getContext(), unvisited).execute();
                }else {
                    alert.dismiss();
                    Toast.makeText(getContext(),R.string.no_unvisited_points,Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        alert.setNegativeButton(getContext().getString(R.string.dialog_base_cancel), (cancel_view)->{
            alert.dismiss();
        });

        alert.show();
    }

    public void setAllowStartVisit(boolean allw){
        this.allwStartVisit = allw;
    }

    public void setmMap(GoogleMap map) {
        this.mMap = map;
    }
}
