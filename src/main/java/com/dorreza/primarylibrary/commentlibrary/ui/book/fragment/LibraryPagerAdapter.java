/*
 * Pages through the fragments list held by LibraryFragment: the page count is that list's size,
 * and each position returns the list element at that index, cast to a support Fragment.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

class LibraryPagerAdapter extends FragmentPagerAdapter {
  final com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.LibraryFragment libraryFragment;

  LibraryPagerAdapter(com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.LibraryFragment fragment,
                      android.app.FragmentManager fragmentManager) {
    super(fragmentManager);
    this.libraryFragment = fragment;
  }

  @Override
  public Fragment getItem(int position) {
    // Each element must be a support Fragment, or this cast fails.
    return (Fragment) libraryFragment.fragments.get(position);
  }

  @Override
  public int getCount() {
    return libraryFragment.fragments.size();
  }
}
