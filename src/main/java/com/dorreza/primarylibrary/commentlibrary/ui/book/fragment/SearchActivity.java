/*
 * Hosts the book search screen. It sets the layout that holds an RPSearchFragment2 in its content
 * container and sets the title bar text.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.os.Bundle;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseActivity;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;

public class SearchActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_search);
    TitleBarHelper helper = new TitleBarHelper(this);
    helper.setTitle("图书搜索");
    RPSearchFragment2 fragment = (RPSearchFragment2)getSupportFragmentManager().findFragmentById(ResourceIds.content);

  }
}
