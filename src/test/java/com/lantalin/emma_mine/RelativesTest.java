package com.lantalin.emma_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lantalin.emma_mine.friendsmanagement.FriendsDataActivity;
import com.lantalin.emma_mine.friendsmanagement.QFriendsManagementActivity;
import com.lantalin.emma_mine.myQRcode.AddFriendsStyleActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Relatives: the list, what each may see, the relation, and removing one. */
public class RelativesTest extends MineTest {

    /**
     * Finds a relative in the store's kinRelations list by id, reading the list again on each call
     * so that the waits see later writes. It returns null when no entry has that id, which the
     * removal check relies on.
     */
    private JsonObject relative(String id) {
        for (JsonElement e : storeList("kinRelations")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aRelativesSharingAndRelationAreSavedAndTheRelativeRemoved() {
        signedIn(DOCTOR);
        QFriendsManagementActivity screen = launch(QFriendsManagementActivity.class);
        RecyclerView list = screen.findViewById(R.id.friendRecyview);
        runDelayed(1000);
        waitFor("the relatives", () -> rows(list) == 2);
        assertEquals("王秀英", ((TextView) row(list, 1).findViewById(R.id.itemNameTv)).getText().toString());
        assertEquals("母亲", ((TextView) row(list, 1).findViewById(R.id.itemGxTv)).getText().toString());

        click(row(list, 1));
        Intent open = waitForStart(FriendsDataActivity.class.getName());
        // Row 1 is relative 7002. The click only starts the detail page, so the captured intent is
        // launched by hand to carry its id extra.
        assertEquals("7002", open.getStringExtra("id"));
        FriendsDataActivity relative = launch(FriendsDataActivity.class, open);
        CheckBox health = relative.findViewById(R.id.jiangkangSw);
        runDelayed(400);
        waitFor("what is shared", () -> "母亲".equals(text(relative, R.id.familyNameTv)));
        assertFalse(health.isChecked());
        assertTrue(((CheckBox) relative.findViewById(R.id.shounbiaoSw)).isChecked());

        // Ticking the health box flips one flag in the saved comma-separated authInfo, which must
        // then read 1,1,1,1,0.
        tick(health);
        waitFor("the sharing", () -> "1,1,1,1,0".equals(relative("7002").get("authInfo").getAsString()));

        click(relative.findViewById(R.id.guanlay));
        RecyclerView relations = ShadowDialog.getLatestDialog().findViewById(R.id.guanRecyView);
        // Row 3 of the relation dialog stands for relationsId 3. The label changes at once, and
        // the store follows once the save lands.
        click(row(relations, 3));
        runDelayed(200);
        assertEquals("子女", text(relative, R.id.familyNameTv));
        waitFor("the relation", () -> "3".equals(relative("7002").get("relationsId").getAsString()));

        click(relative.findViewById(R.id.deleteLay));
        click(dialogView(R.id.querenTv));
        waitFor("the removal", () -> relative("7002") == null);
        waitFor("the page closed", relative::isFinishing);
        // Removing 7002 must leave the other relative, 7001, in the list.
        assertTrue("the other one stays", relative("7001") != null);
    }

    @Test
    public void addingARelativeOpensTheWaysToAdd() {
        signedIn(DOCTOR);
        click(launch(QFriendsManagementActivity.class).findViewById(R.id.addFriedsLay));
        waitForStart(AddFriendsStyleActivity.class.getName());
    }
}
