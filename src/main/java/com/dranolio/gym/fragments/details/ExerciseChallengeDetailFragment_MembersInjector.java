package com.dranolio.gym.fragments.details;

import b.b_2;

import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;

import javax.a.a_2;

/**
 * Fills the fragment's injected fields from their providers. The video manager is set through the
 * base class injector, then weightUtils, the DAO and the translation manager. Each provider is
 * asked once per injection, so whether instances are shared depends on the providers.
 */
public final class ExerciseChallengeDetailFragment_MembersInjector implements b_2<ExerciseChallengeDetailFragment> {

    private final a_2<VideoManager> videoManagerProvider;
    private final a_2<WeightUtils> weightUtilsProvider;
    private final a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider;
    private final a_2<TranslationManager> translationManagerProvider;

    public ExerciseChallengeDetailFragment_MembersInjector(a_2<VideoManager> videoManagerProvider,
            a_2<WeightUtils> weightUtilsProvider, a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider,
            a_2<TranslationManager> translationManagerProvider) {
        this.videoManagerProvider = videoManagerProvider;
        this.weightUtilsProvider = weightUtilsProvider;
        this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
        this.translationManagerProvider = translationManagerProvider;
    }

    public static b_2<ExerciseChallengeDetailFragment> create(a_2<VideoManager> videoManagerProvider,
            a_2<WeightUtils> weightUtilsProvider, a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider,
            a_2<TranslationManager> translationManagerProvider) {
        return new ExerciseChallengeDetailFragment_MembersInjector(videoManagerProvider, weightUtilsProvider,
                exerciseChallengeDaoProvider, translationManagerProvider);
    }

    @Override
    public void injectMembers(ExerciseChallengeDetailFragment instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base class fields are injected before this class's own fields.
        AbstractVideoEnabledFragment_MembersInjector
                .injectVideoManager(instance, videoManagerProvider);
        instance.weightUtils = weightUtilsProvider.get();
        instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
        instance.translationManager = translationManagerProvider.get();
    }

    /**
     * Single-field setters, usable when only one dependency needs setting without running the full
     * injection.
     */
    public static void injectExerciseChallengeDao(ExerciseChallengeDetailFragment instance,
            a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider) {
        instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    }

    public static void injectTranslationManager(ExerciseChallengeDetailFragment instance,
            a_2<TranslationManager> translationManagerProvider) {
        instance.translationManager = translationManagerProvider.get();
    }
}
