/*
 * Checks the screen shown when the student details are wrong. It must display the activation code
 * from the DATA extra, and its retry button must open the code screen again and finish itself. No
 * server is involved, so everything runs synchronously.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Wrong student details: shows the code entered; retry goes back to entering a code. */
@RunWith(RobolectricTestRunner.class)
public class ActiveCodeEorrorActivityTest {

    @Test
    public void showsCodeAndRetries() {
        StudentActivateVo info = new StudentActivateVo();
        // Only the code is set, since it is the only field the screen displays in this check.
        info.activationCode = "AB12";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActiveCodeEorrorActivity.class).putExtra("DATA", info);
        ActiveCodeEorrorActivity error = Robolectric.buildActivity(ActiveCodeEorrorActivity.class, intent).setup().get();
        assertEquals("AB12", ((TextView) error.findViewById(R.id.activeCodeTxtId)).getText().toString());
        error.findViewById(R.id.repeatBtnId).performClick();
        assertEquals(ActiveCodeActivity.class.getName(), shadowOf(error).getNextStartedActivity().getComponent().getClassName());
        // Finishing as well as opening the code screen takes the error page off the back stack.
        assertTrue(error.isFinishing());
    }
}
