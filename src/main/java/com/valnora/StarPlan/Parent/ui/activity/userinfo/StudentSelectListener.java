/*
 * Handles a tap on a student in UserInfoFragment2's horizontal list. The tapped student becomes
 * the one marked chosen, and the fragment keeps both the object and its id.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

import com.valnora.StarPlan.Parent.ui.adapter.ItemClickListener;

class StudentSelectListener implements ItemClickListener {

    final UserInfoFragment2 fragment;
    StudentSelectListener(UserInfoFragment2 fragment1){
        fragment = fragment1;
    }

    @Override
    public void onItemClick(View view, int pos){
        int size = fragment.students.size();
        // Every flag is cleared first, so after the tapped entry is set, exactly one list entry is
        // marked.
        for (int i = 0; i < size; i++) {
            fragment.students.get(i).isChooose = false;
        }
        fragment.selectedStudent = fragment.students.get(pos);
        // Storing the id lets chooseDefaultStudent find the same student again after the list is
        // reloaded on resume.
        fragment.selectedStudentId = fragment.selectedStudent.getId();
        fragment.selectedStudent.isChooose = true;
        // Rebinds the whole list so the old highlight goes away along with the new one appearing.
        fragment.adapter.notifyDataSetChanged();
    }
}
