/*
 * Builds one ViewPager page per campaign popup entry: instantiateItem inflates a fresh page, binds
 * image, texts, optional link button and theme colours, and adds it to the container, while
 * destroyItem removes it again. The page view itself is the key object handed back to the pager,
 * which is why isViewFromObject compares by identity. Link taps are forwarded with the popup's id
 * to the listener given at construction. The backing list is immutable, so the page count never
 * changes during the adapter's life.
 */
package com.dranolio.core.user.campaign.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

public class CampaignPopupAdapter extends PagerAdapter {

    private final LayoutInflater mInflater;
    private final Context mContext;
    private final OnLinkClickListener mOnLinkClickListener;
    private final ImmutableList<CampaignPopupInformation> popupInfoList;

    public interface OnLinkClickListener {
        void onLinkClicked(CampaignPopupInformation.Link link, int popupId);
    }

    public CampaignPopupAdapter(Context context, ImmutableList<CampaignPopupInformation> models, OnLinkClickListener onLinkClickListener) {
        // All three collaborators are required; a null models list or listener fails here rather
        // than later inside the pager callbacks.
        popupInfoList = Preconditions.checkNotNull(models);
        mInflater = LayoutInflater.from(context);
        mOnLinkClickListener = Preconditions.checkNotNull(onLinkClickListener);
        mContext = Preconditions.checkNotNull(context);
    }

    @Override
    public int getCount() {
        return popupInfoList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each call inflates a new page, so no listener or visibility state carries over from an
        // earlier page.
        View itemView = mInflater.inflate(R.layout.campaign_popup_element, container, false);
        final CampaignPopupInformation campaignPopupInformation = popupInfoList.get(position);

        //initializing all view elements
        ImageView imageView = (ImageView) itemView.findViewById(R.id.campaign_popup_image);
        TextView headerView = (TextView) itemView.findViewById(R.id.campaign_popup_header);
        TextView smallHeaderView = (TextView) itemView.findViewById(R.id.campaign_popup_small_header);
        TextView contentView = (TextView) itemView.findViewById(R.id.campaign_popup_content);
        Button linkButton = (Button) itemView.findViewById(R.id.campaign_popup_link_button);

        //binding content to each view element
        Picasso.with(mContext).load(campaignPopupInformation.imageSource()).into(imageView);
        headerView.setText(campaignPopupInformation.headerText());
        smallHeaderView.setText(campaignPopupInformation.smallHeaderText());
        contentView.setText(campaignPopupInformation.contentText());
        // Lets long content text scroll inside its own view instead of being cut off.
        contentView.setMovementMethod(new ScrollingMovementMethod());

        //creating button
        if (campaignPopupInformation.link().isPresent()) {
            final CampaignPopupInformation.Link link = (CampaignPopupInformation.Link) campaignPopupInformation.link().get();
            linkButton.setText(link.text());
            linkButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup id goes along with the link so the receiver knows which popup's
                    // action was tapped.
                    mOnLinkClickListener.onLinkClicked(link, campaignPopupInformation.id());
                }
            });
            linkButton.setVisibility(View.VISIBLE);
        } else {
            linkButton.setVisibility(View.GONE);
        }

        //applying theme
        smallHeaderView.setTextColor(ContextCompat.getColor(mContext, campaignPopupInformation.theme().textColor));
        linkButton.setBackground(ContextCompat.getDrawable(mContext, campaignPopupInformation.theme().backgroundColor));

        // The page must be added to the container here; returning it without adding would leave
        // the pager with an empty slot.
        container.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so the cast always holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
