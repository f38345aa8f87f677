/*
 * Shows a popup at the bottom of a given root view, asking the user to confirm or cancel a delete.
 * The popup's layout variant is chosen from Qwerttyboard_st.theme. Delete sets Constants.dell to
 * true, closes the popup and calls Qwerttyboard_st.dellist(). Cancel sets the flag to false and
 * only closes it. The height starts at the keyboard_height dimension and can follow the measured
 * soft-keyboard height once setSizeForSoftKeyboard has been called before showAtBottom.
 */
package com.Ixbenex.Malayalam.New_Acts;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.Ixbenex.Malayalam.Qwerttyboard_st;
import com.Ixbenex.Malayalam.R;

import github.ankushsachdeva.emojicon.emoji.Constants;

/**
 * PopupWindow that asks the user to confirm or cancel a delete, themed after the current keyboard theme.
 */
public class DialogAlert extends PopupWindow {
    private int keyBoardHeight = 0;
    /**
     * Static, so each new dialog overwrites it for all instances; createCustomView reads it.
     */
    public static Context context;
    View rootView;
    TextView cancle,delet;

    public DialogAlert(View rootView, Context context) {
        super( context );

        // Must be assigned before setContentView, because createCustomView inflates through this
        // static context.
        DialogAlert.context =context;
        setContentView( createCustomView() );
        setSoftInputMode( WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE );
        this.rootView = rootView;
        // getDimension returns pixels as a float, and the cast drops the fraction.
        int height = (int) (DialogAlert.context.getResources()
                .getDimension(R.dimen.keyboard_height));
        setSize( WindowManager.LayoutParams.MATCH_PARENT, height );

    }

    private View createCustomView() {
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

        View view;
        // Themes 0 to 15 each have their own layout; any other value falls back to the base
        // layout.
        switch(Qwerttyboard_st.theme){
            case 0:
                view = inflater.inflate(R.layout.alertlaout, null, false);break;
            case 1:
                view = inflater.inflate(R.layout.alertlaout1, null, false);break;
            case 2:
                view = inflater.inflate(R.layout.alertlaout2, null, false);break;
            case 3:
                view = inflater.inflate(R.layout.alertlaout3, null, false);break;
            case 4:
                view = inflater.inflate(R.layout.alertlaout4, null, false);break;
            case 5:
                view = inflater.inflate(R.layout.alertlaout5, null, false);break;
            case 6:
                view = inflater.inflate(R.layout.alertlaout6, null, false);break;
            case 7:
                view = inflater.inflate(R.layout.alertlaout7, null, false);break;
            case 8:
                view = inflater.inflate(R.layout.alertlaout8, null, false);break;
            case 9:
                view = inflater.inflate(R.layout.alertlaout9, null, false);break;
            case 10:
                view = inflater.inflate(R.layout.alertlaout10, null, false);break;
            case 11:
                view = inflater.inflate(R.layout.alertlaout11, null, false);break;
            case 12:
                view = inflater.inflate(R.layout.alertlaout12, null, false);break;
            case 13:
                view = inflater.inflate( R.layout.alertlaout13, null, false);break;
            case 14:
                view = inflater.inflate( R.layout.alertlaout14, null, false);break;
            case 15:
                view = inflater.inflate( R.layout.alertlaout15, null, false);break;
            default:
                view = inflater.inflate(R.layout.alertlaout, null, false);break;
        }

        // Every layout variant must contain views with ids cancle and delete, or the listener
        // setup below fails.
        cancle = view.findViewById( R.id.cancle );
            delet = view.findViewById( R.id.delete );
            delet.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set before the popup closes and before dellist runs.
                    Constants.dell = true;
                    DialogAlert.this.dismiss();
                    Qwerttyboard_st.dellist();

                }
            } );

            cancle.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constants.dell = false;
                    DialogAlert.this.dismiss();

                }
            } );

return view;

    }

    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    /**
     * Call this function to resize the popup according to your soft keyboard size
     */
    public void setSizeForSoftKeyboard() {
        // Each call registers another layout listener on the root view, and it stays for every
        // later layout pass.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        rootView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = getUsableScreenHeight();
                        // Hidden height is the screen height minus the visible frame, less the
                        // status bar. For example, 1920 - 1100 = 820, and 820 - 60 = 760.
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        int resourceId = context.getResources()
                                .getIdentifier("status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            heightDifference -= context.getResources().getDimensionPixelSize(resourceId);
                        }

                        // Only a difference over 100 px resizes the popup; smaller gaps leave the
                        // current height.
                        if (heightDifference > 100
                                ) {
                            keyBoardHeight = heightDifference;
                            setSize( WindowManager.LayoutParams.MATCH_PARENT,
                                    keyBoardHeight );

                        }
                    }
                });
    }

    private int getUsableScreenHeight() {
        // On API 17 and up the display metrics give the height; older versions use the root view's
        // measured height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            DisplayMetrics metrics = new DisplayMetrics();

            WindowManager windowManager =
                    (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(metrics);

            return metrics.heightPixels;

        } else {
            return rootView.getRootView().getHeight();
        }
    }

    public void showAtBottom() {
        // Placed at the bottom edge of the window that holds rootView, with no offset.
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }


   }
