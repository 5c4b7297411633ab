/*
 * Shows the terms agreement screen. The agree and disagree buttons forward to the hosting activity
 * through TermsAndConditionsListner. A disclaimer line carries two links. Its text is built as
 * HTML from string resources and turned into clickable spans. Each tap is routed by the tapped
 * text either to the terms URL or to the local privacy page.
 */
package com.dranolio.gym.fragments.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.activities.HtmlResourceActivity;
import com.dranolio.gym.R;
import com.dranolio.gym.util.UrlLauncher;
import com.dranolio.util.LinksUtil;

import rx.functions.Action1;

public class TermsAndConditionsFragment extends Fragment {

	/**
	 * The hosting activity must implement this, because both click handlers cast getActivity() to
	 * it without a check.
	 */
	public interface TermsAndConditionsListner {
		void onTermsAndConditionsAgreed();

		void onTermsAndConditionsRejected();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.fragment_tc_agreement, container, false);

		view.findViewById(R.id.tcAgreementAgree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				((TermsAndConditionsListner) getActivity()).onTermsAndConditionsAgreed();
			}
		});

		view.findViewById(R.id.tcAgreementDisagree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				((TermsAndConditionsListner) getActivity()).onTermsAndConditionsRejected();
			}
		});


		handleTermsPolicyClick(view);
		return view;
	}

	private void handleTermsPolicyClick(final View v) {
		final TextView tCDisclaimerTextView = (TextView) v.findViewById(R.id.tcAgreementPrivacyPolicy);
		// The disclaimer format gets two anchors, each made by formatting cdata_a_href with a link
		// label, so Html.fromHtml yields links whose text is those labels.
		final String disclaimerFormatted = getString(R.string.fl_and_gym_register_disclaimer_text,
				getString(R.string.cdata_a_href, getString(R.string.fl_mob_gym_register_terms_of_use)),
				getString(R.string.cdata_a_href, getString(R.string.fl_mob_gym_register_privacy_policy)));

		final CharSequence clickableText = LinksUtil.linkClickableSpans(Html.fromHtml(disclaimerFormatted), new Action1<String>() {
			@Override
			public void call(final String s) {
				// Links are told apart by comparing the tapped text with the same label resources
				// used to build them. The terms check is case-sensitive, the privacy check is not,
				// and any other text does nothing.
				if (s.equals(getString(R.string.fl_mob_gym_register_terms_of_use))) {
					UrlLauncher.launchUrlRes(getActivity(), R.string.settings_terms_and_condition_url);
				} else if (s.equalsIgnoreCase(getString(R.string.fl_mob_gym_register_privacy_policy))) {
					final Intent intent = HtmlResourceActivity.newIntent(getActivity(), getString(R.string.privacy_file_name));
					startActivity(intent);
				}
			}
		});

		tCDisclaimerTextView.setText(clickableText);
		// LinkMovementMethod makes the TextView pass taps to the spans; without it the links show
		// but do not react.
		tCDisclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());
	}
}
