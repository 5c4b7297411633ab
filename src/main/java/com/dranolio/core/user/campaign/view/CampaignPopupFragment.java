/*
 * Shows a list of campaign popup items as swipeable pages in a frameless dialog. newInstance
 * stores the items as Parcelables in the arguments; onCreate injects the manager and reads them
 * back, and onViewCreated converts them into CampaignPopupInformation for the adapter, keeping the
 * same order. The host activity must implement CampaignPopupFragmentListener, checked in onAttach.
 * Link taps go to both the activity, which gets the URL, and the manager, while the OK button and
 * dialog cancel report the currently visible item to the manager as closed.
 */
package com.dranolio.core.user.campaign.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.CampaignPopupClient;
import com.dranolio.core.user.campaign.CampaignPopupManager;
import com.dranolio.core.user.campaign.model.CampaignPopupInformation;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.util.design.ViewUtils;
import com.google.common.collect.ImmutableList;
import com.trello.rxlifecycle.components.support.RxDialogFragment;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import javax.inject.Inject;

public class CampaignPopupFragment extends RxDialogFragment implements DialogInterface.OnCancelListener, CampaignPopupAdapter.OnLinkClickListener {

    private static final String ARGS_CAMPAIGN_ITEMS = "campaign_items";

    private ArrayList<CampaignPopupItem> campaignPopupItems;

    @Inject
    protected CampaignPopupManager campaignPopupManager;

    private CampaignPopupFragmentListener campaignPopupFragmentListener;

    public static CampaignPopupFragment newInstance(ImmutableList<CampaignPopupItem> currentCampaignPopupItems) {
        CampaignPopupFragment fragment = new CampaignPopupFragment();
        Bundle bundle = new Bundle(1);
        // Copied into an ArrayList because putParcelableArrayList requires one; each
        // CampaignPopupItem must be Parcelable for this to work.
        bundle.putParcelableArrayList(ARGS_CAMPAIGN_ITEMS, new ArrayList<>(currentCampaignPopupItems));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // Any host not implementing the listener fails at attach time with a clear message
            // rather than at the first link tap.
            campaignPopupFragmentListener = (CampaignPopupFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new IllegalStateException("CampaignPopupFragment must only be used in Activities implementing CampaignPopupFragmentListener!", e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment does not keep a reference to the departed activity.
        campaignPopupFragmentListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // By onStart the dialog exists, so it can be passed to ViewUtils.makeDialogBigger; this
        // runs on every start, not only the first.
        ViewUtils.makeDialogBigger(getDialog());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((CampaignPopupClient) getActivity().getApplication()).build(this).inject(this);

        // Injection above must happen first so campaignPopupManager is ready before any click;
        // this list's order matches the adapter's pages, which lets a pager position index into
        // it.
        campaignPopupItems = getArguments().getParcelableArrayList(ARGS_CAMPAIGN_ITEMS);

        // dialog style without frame
        setStyle(2, R.style.FullScreenDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.campaign_popup_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.campaign_popup_viewpager);
        ImmutableList<CampaignPopupInformation> campaignPopupInformation = buildCampaignPopupInformation();
        // The adapter gets this fragment as its link listener, routing page button taps to
        // onLinkClicked below.
        viewPager.setAdapter(new CampaignPopupAdapter(getContext(), campaignPopupInformation, this));

        Button okButton = (Button) view.findViewById(R.id.campaign_popup_button);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentItem is the index of the visible page; on the second of three pages it
                // is 1, so only campaignPopupItems.get(1) is reported closed, not the other items.
                CampaignPopupItem currentItem = campaignPopupItems.get(viewPager.getCurrentItem());
                onCloseUpdatePopupStatus(currentItem);
                dismiss();
            }
        });

        // The indicator is only made visible and bound when there are two or more pages; with a
        // single page it keeps the layout's default state.
        if (campaignPopupInformation.size() > 1) {
            CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.campaign_popup_indicator);
            indicator.setVisibility(View.VISIBLE);
            indicator.setViewPager(viewPager);
        }
    }

    @Override
    public void onLinkClicked(CampaignPopupInformation.Link link, int popupId) {
        // The activity handles the URL itself, while the manager receives the whole link plus
        // popup id.
        campaignPopupFragmentListener.onLinkClicked(link.url());
        campaignPopupManager.onActionClicked(link, popupId);
    }

    private void onCloseUpdatePopupStatus(CampaignPopupItem currentItem) {
        campaignPopupManager.onCloseClicked(currentItem);
    }

    private ImmutableList<CampaignPopupInformation> buildCampaignPopupInformation() {
        ImmutableList.Builder<CampaignPopupInformation> builder = ImmutableList.builder();

        for (CampaignPopupItem item : campaignPopupItems) {
            CampaignPopupInformation.Link link = null;
            // When an item uses a button for its link, its text, URL and tracking event Optionals
            // are unwrapped with get(), so all three must be present; otherwise link stays null.
            if (item.getUsesButtonForLink()) {
                link = CampaignPopupInformation.Link.create(
                        item.getLinkText().get(),
                        item.getLinkUrl().get(),
                        item.getLinkButtonTrackingEvent().get());
            }

            // The medium-size variant of the item image is the one passed to the page.
            builder.add(CampaignPopupInformation.create(
                    item.getId(),
                    item.getItemImage().getMedium(),
                    item.getTitle(),
                    item.getWhatsNewText(),
                    item.getText(),
                    link,
                    item.getTheme()
            ));
        }

        return builder.build();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Cancel (back press or outside touch) reports the same close event as the OK button,
        // looking up the pager again from the fragment's view to find the visible item.
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.campaign_popup_viewpager);
        CampaignPopupItem currentItem = campaignPopupItems.get(viewPager.getCurrentItem());
        campaignPopupManager.onCloseClicked(currentItem);
    }
}
