/*
 * Shows section cards with one or two texts and a drawable icon; tapping a card opens
 * DialogShowTestChoice for that section, sometimes after an interstitial ad. Each new view holder
 * starts an ad load, and a loaded ad is kept in mInterstitialAd until it is shown or fails. After
 * the press animation, the dialog opens directly when no ad is held, and otherwise from the ad's
 * dismiss callback. The dialog receives the card's displayed text and the section number, which is
 * the adapter position plus one.
 */
package com.talvavel.turkmengeplesik;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.List;

public class RecyclerViewMainAdapter extends RecyclerView.Adapter<RecyclerViewMainAdapter.ViewHolder> {


    private List<SectionsModel> listdata;
    private Context mContext;
    private AdRequest adRequest;
    /**
     * Null until a load succeeds; each load callback overwrites it, and showing the ad, failing to
     * show it or failing to load it sets it back to null.
     */
    private InterstitialAd mInterstitialAd;
    private DataBaseAccess dataBaseAccess;
    private int lastPosition = -1;
    private int language;

    public RecyclerViewMainAdapter(Context context, List<SectionsModel> listdata) {
        this.mContext = context;
        this.listdata = listdata;
        dataBaseAccess = DataBaseAccess.getInstance(mContext);
        // A value of 2 hides the second text and makes the first text the dialog title.
        language = dataBaseAccess.getLanguage(1);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_main_item, parent, false);
        // One load per created holder, so the first screen starts several loads, and whichever
        // callback arrives last decides mInterstitialAd.
        loadInterstitialAd();
        return new ViewHolder(listItem);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final SectionsModel myListData = listdata.get(position);

        // The section texts may contain HTML markup, and fromHtml renders it into styled text.
        holder.textChinese.setText(Html.fromHtml(myListData.getLang_1()));
        // Visibility is set in both branches, so a recycled holder always ends up in the right
        // state.
        if (language == 2) {
            holder.textTurkmen.setVisibility(View.GONE);
        } else {
            holder.textTurkmen.setVisibility(View.VISIBLE);
            holder.textTurkmen.setText(Html.fromHtml(myListData.getLang_2()));

        }
        Uri imageUri = Uri.parse("android.resource://com.talvavel.turkmengeplesik/drawable/" + myListData.getImage());
        holder.iconImage.setImageURI(imageUri);

        holder.cardContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.listen_animation);//взять анимацию
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // When no ad is loaded, the dialog opens at once. Otherwise it opens when
                        // the ad is dismissed or fails to show.
                        if (mInterstitialAd != null) {

                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    super.onAdFailedToShowFullScreenContent(adError);
                                    // A failed ad is dropped, so the next tap opens the dialog directly.
                                    mInterstitialAd = null;
                                    // Reuses the dismiss handler so a failed ad still opens the
                                    // dialog.
                                    onAdDismissedFullScreenContent();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Clearing the ad once shown means it is never shown twice;
                                    // after dismissal, the next tap opens the dialog directly
                                    // unless a newer load has finished.
                                    mInterstitialAd = null;
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    if (language == 2) {
                                        // The position is read when the ad closes, so row 0 passes
                                        // 1; if the row is gone, getAdapterPosition returns
                                        // NO_POSITION (-1), which passes 0. The text passed is the
                                        // rendered text, without markup.
                                        new DialogShowTestChoice(mContext, String.valueOf(holder.textChinese.getText()), holder.getAdapterPosition() + 1);
                                    } else {
                                        new DialogShowTestChoice(mContext, String.valueOf(holder.textTurkmen.getText()), holder.getAdapterPosition() + 1);
                                    }
                                }
                            });
                            // The callback is attached before the ad is shown, and the cast needs
                            // mContext to be a MainActivity.
                            mInterstitialAd.show((MainActivity) mContext);

                        } else {
                            if (language == 2) {
                                // The same title choice and position-plus-one numbering as after
                                // an ad, so both paths open the same dialog.
                                new DialogShowTestChoice(mContext, String.valueOf(holder.textChinese.getText()), holder.getAdapterPosition() + 1);
                            } else {
                                new DialogShowTestChoice(mContext, String.valueOf(holder.textTurkmen.getText()), holder.getAdapterPosition() + 1);
                            }
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                holder.cardContainer.startAnimation(animation);


            }
        });
        setAnimation(holder.itemView, position);


    }

    /**
     * Plays the slide-in only for positions above the highest one animated so far, then records
     * that position.
     */
    private void setAnimation(View itemView, int position) {
        if (position > lastPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left));
            lastPosition = position;
        }
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    /**
     * Looks up each card's views once when it is inflated; textContainer is assigned here but is
     * not read by this adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textChinese;
        public TextView textTurkmen;
        public ImageView iconImage;
        public LinearLayout textContainer;
        public CardView cardContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textChinese = itemView.findViewById(R.id.text_russian);
            this.textTurkmen = itemView.findViewById(R.id.text_turkmen);
            this.iconImage = itemView.findViewById(R.id.item_icon);
            this.textContainer = itemView.findViewById(R.id.lv_item);
            this.cardContainer = itemView.findViewById(R.id.main_card_container);
        }
    }

    /**
     * Starts an asynchronous load; the result arrives later through the callback, so
     * mInterstitialAd may still be null when a card is tapped.
     */
    private void loadInterstitialAd() {
        Bundle extras = new Bundle();
        // The G content rating extra asks AdMob to serve only ads suitable for general audiences.
        extras.putString("max_ad_content_rating", "G");

        adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        // The ad unit id comes from string resources, and mContext is the context used to load the
        // ad.
        InterstitialAd.load(mContext,
                mContext.getResources().getString(R.string.inter_ad_unit_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // A failed load also drops any ad loaded earlier, so the next tap opens
                        // the dialog directly.
                        mInterstitialAd = null;
                    }
                });
    }


}
