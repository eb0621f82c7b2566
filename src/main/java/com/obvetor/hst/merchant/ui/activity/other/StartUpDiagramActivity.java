/*
 * Sets no layout of its own and finishes itself 3000 ms after onCreate, through a Runnable posted
 * on a Handler created on the main thread.
 */
package com.obvetor.hst.merchant.ui.activity.other;

import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

public class StartUpDiagramActivity extends AppCompatActivity {
  @Override // androidx.fragment.app.FragmentActivity
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new Handler().postDelayed(new Runnable() {
      @Override
      public final void run() {
        finishActivity();
      }
    }, 3000L);
  }

  private void finishActivity() {
    finish();
  }
}
