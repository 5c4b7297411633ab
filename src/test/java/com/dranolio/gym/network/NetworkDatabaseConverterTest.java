/*
 * Feeds hand-written JSON for a barbell couplet, barbell workout, machine workout, exercise
 * challenge and cool-down through Gson into NetworkDatabaseConverter. The converter writes to a
 * real greenDAO database, and the test checks the stored entities through their relations. parse
 * wraps each data block with the common fields every workout type needs, and exercise fills a
 * shared template. A second test checks that dates marked with Z are read and written in UTC
 * whatever the device's default zone.
 */
package com.dranolio.gym.network;

import android.app.Application;

import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.Version;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.enums.WarmUpCoolDownType;
import com.dranolio.gym.network.services.coach.NetworkCoachExercise;
import com.dranolio.gym.network.services.coach.NetworkCooldown;
import com.dranolio.gym.network.services.workouts.NetworkBarbellCouplet;
import com.dranolio.gym.network.services.workouts.NetworkBarbellWorkout;
import com.dranolio.gym.network.services.workouts.NetworkExerciseChallenge;
import com.dranolio.gym.network.services.workouts.NetworkMachineWorkout;
import com.google.gson.Gson;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.greenrobot.dao.identityscope.IdentityScopeType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkDatabaseConverterTest {

    private final Gson gson = GsonInstanceBuilder.getDefaultGsonInstance();

    /**
     * %<s reuses the previous argument, so exercise("squat") yields name_href "n#squat" and
     * instruction_href "i#squat".
     */
    private static final String EXERCISE = "{'name_href':'n#%s','video_url':'v','photo_url':'p','hi_res_photo_url':'h',"
            + "'instruction_href':'i#%<s','barbell':true}";

    @Test
    public void storesDownloadedWorkoutsReadableThroughRelations() {
        // The file and session type PersistenceModule uses
        final DaoSession s = new DaoMaster(new DaoMaster.DevOpenHelper(RuntimeEnvironment.getApplication(), "gym.db", null)
                .getWritableDatabase()).newSession(IdentityScopeType.None);
        // Builds the converter through its generated factory and members injector, with each
        // provider returning the matching DAO from this session and the test's Gson.
        NetworkDatabaseConverter converter = NetworkDatabaseConverter_Factory.create(
                NetworkDatabaseConverter_MembersInjector.create(s::getExerciseDao, s::getBarbellCoupletDao,
                        s::getBarbellWorkoutDao, s::getMachineWorkoutDao, s::getExerciseChallengeDao, s::getRoundDao,
                        s::getVersionDao, s::getChallengeVersionDao, s::getSetSettingsDao, s::getVariantDao,
                        s::getWarmUpCoolDownDao, s::getWarmUpExerciseDao, () -> gson)).get();
        // Nothing has been created yet, so the check for existing barbell workouts must be false.
        assertFalse(converter.itemsExistInDb(BarbellWorkout.class));

        converter.create(parse(NetworkBarbellCouplet.class, "'data':{'work_sets':5,'muscle_focus':['glutes'],"
                + "'exercises':[" + exercise("squat") + "," + exercise("press") + "],'versions':[{'repetitions':3,"
                + "'percent_of_one_rm':0.8,'warm_up_sets':[{'repetitions':5,'percent_of_one_rm':0.5}]}]}"));
        converter.create(parse(NetworkBarbellWorkout.class, "'data':{'weight_levels':[0.5,0.75],'rounds':[{'repetitions':2,"
                + "'resting_time':60,'exercises':[{'repetitions':10,'resting_time':30,'exercise':" + exercise("lunge")
                + "}]}],'variants':[{'repetitions':1,'ideal_time':150}]}"));
        converter.create(parse(NetworkMachineWorkout.class, "'data':{'point_factor':2,'machine_type':'cardio','rounds':[{'repetitions':1,"
                + "'exercises':[{'volume':500,'volume_unit':'distance','ideal_time':120,'handle':'row','exercise':"
                + exercise("row") + "},{'volume':20,'volume_unit':'reps','exercise':" + exercise("pull")
                + "}]}],'variants':[{'repetitions':1,'ideal_time':300}]}"));
        converter.create(parse(NetworkExerciseChallenge.class, "'data':{'weight_levels':[1.0],'muscle_focus':['chest'],"
                + "'exercise':" + exercise("dip") + ",'versions':[{'volume':50,'percent_of_one_rm':0.6}]}"));
        converter.create(parse(NetworkCooldown.class, "'name':'cooldown','data':{'rounds':[{'repetitions':1,'exercises':[{'repetitions':8,"
                + "'exercise':{'name_href':'n#stretch','photo_url':'p','hi_res_photo_url':'h','each_side':true}}]}]}"));

        BarbellCouplet couplet = s.getBarbellCoupletDao().loadAll().get(0);
        assertEquals("n#press", couplet.getExerciseList().get(1).getNameUrl());
        // The 3 matches the repetitions of the only version in the couplet JSON.
        Version version = couplet.getVersion(3);
        assertEquals(0.5f, version.getWarmUpSets().get(0).getPercentOneRm(), 0f);
        // The JSON value "glutes" is resolved to the enum constant GLUTES.
        assertEquals("GLUTES", couplet.getResolvedMuscleFocusList().get(0).name());

        BarbellWorkout barbellWorkout = s.getBarbellWorkoutDao().loadAll().get(0);
        // Index 1 of the weight levels [0.5, 0.75] gives 0.75.
        assertEquals(0.75f, barbellWorkout.getResolvedWeightLevels().get(1), 0f);
        Exercise lunge = barbellWorkout.getRoundList().get(0).getExerciseList().get(0);
        assertEquals(Integer.valueOf(10), lunge.getReps());
        // The template sets "barbell" true, which shows up as getNeedsBarbellWeight on the
        // exercise.
        assertTrue(lunge.getNeedsBarbellWeight());
        assertEquals(150, barbellWorkout.getVariantList().get(0).getIdealTime());

        // A machine exercise's volume is a distance or a number of repetitions, as its unit says
        Round machineRound = s.getMachineWorkoutDao().loadAll().get(0).getRoundList().get(0);
        Exercise row = machineRound.getExerciseList().get(0);
        // The row has volume 500 with unit "distance", so 500 is stored as its distance and its
        // reps stay null, while the pull's volume 20 with unit "reps" becomes its reps.
        assertEquals(Integer.valueOf(500), row.getDistance());
        assertNull(row.getReps());
        assertEquals("row", row.getMachineHandle());
        assertEquals(Integer.valueOf(20), machineRound.getExerciseList().get(1).getReps());

        ExerciseChallenge challenge = s.getExerciseChallengeDao().loadAll().get(0);
        // The challenge's exercise keeps the instruction link filled in by the template, "i#dip".
        assertEquals("i#dip", challenge.getExercise().getInstructionHref());
        assertEquals(50, challenge.getChallengeVersionList().get(0).getVolume());

        // Stored under its type's key, which is what the warm-up/cool-down screen loads it by
        WarmUpCoolDown coolDown = s.getWarmUpCoolDownDao().load(WarmUpCoolDownType.COOL_DOWN.dbKey);
        assertEquals("n#stretch", coolDown.getRoundList().get(0).getWarmUpExerciseList().get(0).getNameUrl());
        assertTrue(converter.itemsExistInDb(WarmUpCoolDown.class));
    }

    /** A date that the server marks with Z is read and written in UTC on a device in another zone. */
    @Test
    public void datesAreExchangedInUtc() {
        // The default zone is saved and restored in finally, so the changed zone cannot leak into
        // other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            // A Gson from the configured builder, created after the zone change, so it runs in the
            // Berlin default zone.
            Gson device = GsonInstanceBuilder.getConfiguredGsonBuilder().create();
            NetworkCoachExercise.ConfigurationWrapper completed = device.fromJson(
                    "{'created_at':'2026-01-15T12:00:00.000Z'}", NetworkCoachExercise.ConfigurationWrapper.class);
            // The time is compared as epoch milliseconds, so a reading that applied the Berlin
            // offset would not match.
            assertEquals(1768478400000L, completed.createdAt.getTime());
            // Writing the date back must give the same UTC string with Z, not a local time.
            assertEquals("{\"created_at\":\"2026-01-15T12:00:00.000Z\"}", device.toJson(completed));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Wraps a data block with the fields every type shares, using the class's simple name as
     * handle, href and name; all single quotes become double quotes to form valid JSON.
     */
    private <T> T parse(Class<T> type, String data) {
        String handle = type.getSimpleName();
        // The replace also covers the data part and any exercise inserted into it, which is why
        // all test JSON in this file is written with single quotes.
        return gson.fromJson(("{'name_href':'n#" + handle + "','href':'/" + handle + "','handle':'" + handle
                + "','completed_workout_href':'/done','body_focus':'full'," + data + "}").replace('\'', '"'), type);
    }

    private static String exercise(String name) {
        // Fills both placeholders of the template with the same name.
        return String.format(EXERCISE, name);
    }
}
