/*
 * Connects a NewsletterActivationFragment to its inflated layout. bind looks up four views inside
 * source and stores the header text view in the fragment. It routes a click on each of the other
 * three views to one fragment method, and unbind clears the stored header reference. bind has to
 * run before the fragment reads firstNameHeaderText.
 */
package com.dranolio.gym.fragments.login;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

@SuppressWarnings ("ALL")
public class NewsletterActivationFragment$$ViewBinder<T extends com.dranolio.gym.fragments.login.NewsletterActivationFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, and the quoted text names the
        // field or method that needed the view, for that failure's message.
        view = finder.findRequiredView(source, R.id.firstNameHeader, "field 'firstNameHeaderText'");
        target.firstNameHeaderText = finder.castView(view, R.id.firstNameHeader, "field 'firstNameHeaderText'");
        view = finder.findRequiredView(source, R.id.newsletterButton, "method 'newsletterOk'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not
        // reach newsletterOk twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.newsletterOk();
            }
        });
        view = finder.findRequiredView(source, R.id.noNewsletterButton, "method 'newsletterNotWanted'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.newsletterNotWanted();
            }
        });
        view = finder.findRequiredView(source, R.id.privacy_policy, "method 'privacyPolicyClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.privacyPolicyClick();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field is cleared here; the three click listeners stay on their views and still
        // hold target.
        target.firstNameHeaderText = null;
    }
}
