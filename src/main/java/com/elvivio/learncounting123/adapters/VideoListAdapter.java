/*
 * ListView adapter that renders one row for each entry of GlobalClass.videoTitles. Tapping a title
 * opens SampleActivity with the row index as the string extra "pos", the same extra the
 * notification uses. Tapping the thumbnail opens a plain-text share chooser, guarded by a network
 * check and by a one-second debounce held in lastShareTime.
 */
package com.elvivio.learncounting123.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvivio.learncounting123.Activites.SampleActivity;
import com.elvivio.learncounting123.R;
import com.elvivio.learncounting123.Utils.GlobalClass;

public class VideoListAdapter extends BaseAdapter {
	private Context context;
	 /**
	  * Elapsed-realtime stamp, in milliseconds, of the last accepted share tap; 0 lets a first tap
	  * through.
	  */
	 public long lastShareTime = 0;
	
	public VideoListAdapter(Context context) {
		this.context = context;
		
		
	}
	
	public boolean isNetworkAvailable() {
	    ConnectivityManager connectivityManager 
	         = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
	    // False when there is no active network, or when the active one is not connected or not
	    // available.
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable();
	}

	@Override
	public int getCount() {
		return GlobalClass.videoTitles.length;
	}

	@Override
	public Object getItem(int position) {
		return GlobalClass.videoTitles[position];
	}

	@Override
	public long getItemId(int position) {
		// The row index doubles as the stable id.
		return position;
	}


	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ViewHolder holder;
		
		
		// A recycled row brings its ViewHolder back through the tag, so findViewById runs only
		// after a fresh inflate.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item, null);

			holder = new ViewHolder();
			holder.titleView = convertView.findViewById(R.id.textView1);
			
			holder.thumbnailView = convertView.findViewById(R.id.imageView1);
			

			convertView.setTag(holder);
		}
		else {
			holder = (ViewHolder)convertView.getTag();
		}
		holder.titleView.setText(GlobalClass.videoTitles[position]);
		convertView.setBackgroundColor(Color.parseColor("#FEFFFF"));
		
		// Listeners are replaced on every bind so that they capture this row's position rather
		// than one left from a recycled row.
		holder.titleView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				GlobalClass.clickCount++;
				Intent videoIntent = new Intent(context, SampleActivity.class);
				// The index is passed as text; for example, position 4 becomes "4".
				videoIntent.putExtra("pos", "" + position);
				context.startActivity(videoIntent);
				
			}

		});
		
		holder.thumbnailView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isNetworkAvailable()) {
					try {
						// Ignore repeated taps within one second
						if (SystemClock.elapsedRealtime() - lastShareTime < 1000) {
							return;
						}
						// Stamped before the chooser opens, so even an attempt that then throws
						// starts a new one-second window. Example: taps at 5000 ms and 5600 ms
						// differ by 600, so the second one returns early.
						lastShareTime = SystemClock.elapsedRealtime();
						
					Intent sendIntent = new Intent(Intent.ACTION_SEND);
					sendIntent.setType("text/plain");
					sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Learn Counting 123");
					sendIntent.putExtra(
							Intent.EXTRA_TEXT,
							"I just found this beautiful App \"Learn Counting 123 \" on Play Store - Download Free Now\n https://play.google.com/store/apps/details?id=com.elvivio.learncounting123");
						context.startActivity(Intent.createChooser(sendIntent, "Share via"));
						GlobalClass.menuAdapter.notifyDataSetChanged();
					} catch (Exception e) {
						// Any exception while sharing shows the same connectivity message as the
						// offline branch.
						Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(context, "Please Check Your Internet Connection", Toast.LENGTH_LONG).show();
				}
				
			}

		});
				

		return convertView;

	}
	
	private class ViewHolder {
		TextView titleView;
		ImageView thumbnailView;
	}

}
