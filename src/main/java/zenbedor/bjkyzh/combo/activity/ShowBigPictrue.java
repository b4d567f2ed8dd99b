/*
 * Full-screen image pager. It receives a list of picture strings and a start index through the
 * Intent. A FragmentStatePagerAdapter builds one PictrueFragment per string, and the pager opens
 * at the requested index. The activity also stores itself in a static field when it is created.
 */
package zenbedor.bjkyzh.combo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import zenbedor.bjkyzh.combo.R;
import zenbedor.bjkyzh.combo.fragment.PictrueFragment;
import zenbedor.bjkyzh.combo.util.HackyViewPager;

public class ShowBigPictrue extends FragmentActivity {
    private HackyViewPager viewPager;
    /**
     * Assigned in onCreate to the most recently created instance.
     */
    public static ShowBigPictrue instance;
    ArrayList<String> pictures=new ArrayList<String>();
    private int position=0;
    private void initViewPager(){
        viewPager = findViewById( R.id.viewPager_show_bigPic );

        PictureAdapter pagerAdapter=new PictureAdapter( getSupportFragmentManager() );
        viewPager.setAdapter( pagerAdapter );                           //设置适配器
        viewPager.setCurrentItem( position );                                //设置要显示的索引页

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // Must be called before setContentView, because Android only accepts window features
        // before content is added.
        requestWindowFeature( Window.FEATURE_NO_TITLE );
        setContentView( R.layout.show_big_pictrue_a );
        instance=this;
        Intent intent=getIntent();
        // The list and the position have to be read before initViewPager runs, because the adapter
        // sizes itself from this list and the pager jumps to this position.
        pictures=getIntent().getStringArrayListExtra( "list" );
        position=intent.getIntExtra( "position",0 );
        initViewPager();
    }

    /**
     * FragmentStatePagerAdapter may destroy off-screen fragments and later create new ones through
     * getItem, so each page is rebuilt from its string in the list.
     */
    private class PictureAdapter extends FragmentStatePagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super( fm );
        }
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new PictrueFragment( pictures.get( position ) );
        }
    }
}
