/*
 * Shows a grid or list of theme images, each with a checkbox, and records the user's theme choice.
 * Tapping an image writes that image's resource id and the row position to several preference
 * stores. It then marks only that row selected in the backing list and redraws every row, so each
 * checkbox shows the model's flag.
 */
package com.Ixbenex.Malayalam.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Ixbenex.Malayalam.Model.Model_Apps;
import com.Ixbenex.Malayalam.R;
import com.Ixbenex.Malayalam.ThemeActivty;
import com.Ixbenex.Malayalam.Utils.My_Shared;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_apps extends RecyclerView.Adapter<Adapter_apps.ViewHolder> {

    /**
     * Assigned in onCreateViewHolder, so at least one holder must be created before any image
     * click handler reads it.
     */
    private SharedPreferences mSharedPreferences;
    private SharedPreferences.Editor editor;

    ArrayList<Model_Apps> al_themes;

    Context context;
    int check;
    /**
     * Keeps only the most recently created holder; each new holder overwrites it.
     */
    ViewHolder viewHolder1;
    boolean chek = true;
    Activity activity;
    ArrayList<String> arrayList = new ArrayList<>();

    public Adapter_apps(Context context, ArrayList<Model_Apps> al_themes, Activity activity, int check) {

        this.al_themes = al_themes;
        this.check = check;
        this.context = context;
        this.activity = activity;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rowlayout, viewGroup, false);
        mSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        viewHolder1 = new ViewHolder(view);

        return viewHolder1;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {

        // The model value is an int resource id (it is also stored with putInt), so Picasso loads
        // a drawable resource, not a URL.
        Picasso.get().load( al_themes.get( i ).getimage_resouce() ).into(viewHolder.iv_image );


        // The checkbox state comes from the model on each bind, so a recycled row does not keep a
        // stale check from its previous item.
        viewHolder.chekboz.setChecked(al_themes.get(i).isBoolean_selected());

        viewHolder.chekboz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // CompoundButton toggles itself before calling the click listener, so flipping it
                // back here leaves the box unchanged; only an image tap changes which row is
                // checked.
                viewHolder.chekboz.setChecked(!viewHolder.chekboz.isChecked() );



            }
        });
        viewHolder.iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v_) {

                ThemeActivty.picturePathPref.edit().putInt("picturePath", al_themes.get(i).getimage_resouce()).apply();
                // The row position, not the image id, is what goes under the theme_pref key, both
                // here and in My_Shared below.
                mSharedPreferences.edit().putInt( context.getResources().getString( R.string.theme_pref ), i).apply();
                My_Shared.getInstance().saveIntToPreferences(context.getResources().getString( R.string.theme_pref )
                        , i, context);
                My_Shared.getInstance().saveBooleanToPreferences(context.getResources().getString( R.string.theme_selected_pref )
                        , true, context);

                                // Clearing every flag first, then setting one, leaves exactly one
                                // selected row; for example, tapping row 3 after row 1 clears row
                                // 1.
                                for (int a = 0; a < al_themes.size(); a++) {
                                    al_themes.get( a ).setBoolean_selected( false );
                                    chek = false;
                                }
                     al_themes.get(i).setBoolean_selected( true );


                // Every row is rebound, because the previous selection may be anywhere in the
                // list.
                notifyDataSetChanged();


                Toast.makeText(context, "Theme Selected  ", Toast.LENGTH_LONG).show();


            }
        });



    }





    @Override
    public int getItemCount() {
        return al_themes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {


        public ImageView iv_image;
        CheckBox chekboz;

        public ViewHolder( View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            chekboz = itemView.findViewById( R.id.chekboz );


          }
    }
}
