/*
 * Checks the database layer against the shipped data under Robolectric, with each test starting
 * from TestSupport.freshStart. One test reads the counts and first values of the shipped file.
 * Another round-trips the like and viewed marks through a restart. The last writes all five
 * settings and reads them back after a restart, to prove each setting uses its own column.
 */
package com.talvavel.turkmengeplesik;

import static org.junit.Assert.assertEquals;

import com.talvavel.turkmengeplesik.data.DataBaseAccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.content.Context;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseAccessTest {

    /**
     * The Robolectric application is passed to getInstance, which keeps its application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.freshStart();
    }

    /** A restart: the next access opens the database file again. */
    private DataBaseAccess restart() throws Exception {
        TestSupport.freshStart();
        return DataBaseAccess.getInstance(context);
    }

    @Test
    public void shippedDatabaseHoldsSectionsPhrasesAndSettings() {
        DataBaseAccess dataBaseAccess = DataBaseAccess.getInstance(context);
        // The shipped file holds 3 sections and 16 phrases, 5 of them in section 2, with no likes
        // or viewed marks and test_sound set to 1.
        assertEquals(3, dataBaseAccess.getSections().size());
        assertEquals(16, dataBaseAccess.getAllPhrase().size());
        List<BaseModel> restaurant = dataBaseAccess.getPhraseByIndex(2);
        assertEquals(5, restaurant.size());
        assertEquals("The menu, please.", restaurant.get(0).getLang_2());
        assertEquals(0, dataBaseAccess.getLikedPhrase().size());
        assertEquals(0, dataBaseAccess.getAllViewedPhrase().size());
        assertEquals(1, dataBaseAccess.getTestSound(1));
    }

    @Test
    public void likesAndViewedMarksPersistAcrossARestart() throws Exception {
        DataBaseAccess dataBaseAccess = DataBaseAccess.getInstance(context);
        // Takes the second phrase of section 3; the same model object is used for every later
        // write.
        BaseModel phrase = dataBaseAccess.getPhraseByIndex(3).get(1);
        phrase.setLike(1);
        dataBaseAccess.updatePhraseLike(phrase);
        phrase.setViewed(1);
        dataBaseAccess.updateViewedPhrase(phrase);

        dataBaseAccess = restart();
        // After the restart, the first liked phrase is the one marked above, matched by id.
        assertEquals(phrase.getId(), dataBaseAccess.getLikedPhrase().get(0).getId());
        assertEquals(1, dataBaseAccess.getAllViewedPhrase().size());
        assertEquals(1, dataBaseAccess.getPhraseByIndex(3).get(1).getViewed());

        // Undoing the like goes through the same update with 0, while cleanAllViewed resets viewed
        // on every row.
        phrase.setLike(0);
        dataBaseAccess.updatePhraseLike(phrase);
        dataBaseAccess.cleanAllViewed();
        dataBaseAccess = restart();
        assertEquals(0, dataBaseAccess.getLikedPhrase().size());
        assertEquals(0, dataBaseAccess.getAllViewedPhrase().size());
    }

    @Test
    public void eachSettingIsWrittenToItsOwnColumnAndPersists() throws Exception {
        DataBaseAccess dataBaseAccess = DataBaseAccess.getInstance(context);
        // Distinct values per column (2, 1, 2, 1, 0), so a setter that wrote the wrong column
        // would change one of the reads below.
        dataBaseAccess.updateLanguage(1, 2);
        dataBaseAccess.updateDictionaryLanguage(1, 1);
        dataBaseAccess.updateLearnPhraseLanguage(1, 2);
        dataBaseAccess.updateTestLanguage(1, 1);
        dataBaseAccess.updateTestSound(1, 0);

        dataBaseAccess = restart();
        assertEquals(2, dataBaseAccess.getLanguage(1));
        assertEquals(1, dataBaseAccess.getDictionaryLanguage(1));
        assertEquals(2, dataBaseAccess.getLearnPhraseLanguage(1));
        assertEquals(1, dataBaseAccess.getTestLanguage(1));
        assertEquals(0, dataBaseAccess.getTestSound(1));
    }
}
