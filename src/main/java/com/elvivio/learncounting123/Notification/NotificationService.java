package com.elvivio.learncounting123.Notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.elvivio.learncounting123.Activites.MainActivity;
import com.elvivio.learncounting123.Activites.SampleActivity;
import com.elvivio.learncounting123.R;
import com.elvivio.learncounting123.Utils.GlobalClass;

import java.util.Random;

public class NotificationService extends BroadcastReceiver {

	/**
	 * No parameters beyond context and intent can be used with this, due to the onReceive method's signature.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		
		/**
		 * Here we are generating the notification and passing the context to it
		 */
		showNotification(context);

	}

	/**
	 * Shows a notification for a randomly picked video
	 */

	@SuppressWarnings("deprecation")
	public void showNotification(Context context) {
		// Pick a random video and build the intent that opens it
		Intent myIntent = new Intent(context , SampleActivity.class);
		Random r = new Random();
		// The index must stay valid for videoIds too, so both arrays need the same length; an
		// empty videoTitles would make nextInt throw.
		int vid = r.nextInt(GlobalClass.videoTitles.length);//<--this is exclusive upper bound
		String title = GlobalClass.videoTitles[vid];
		String videoId = GlobalClass.videoIds[vid];
		
		
		// Clearing the task means tapping the notification replaces whatever activity stack the
		// app had open.
		myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// The position is sent as a string, matching the list adapter, so the receiving activity
		// reads it the same way from either path.
		myIntent.putExtra("pos", "" + vid);

		NotificationManager notificationManager =  (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

		// Now we need to create the notification based on the builder pattern + use the builder to build the notification and issue it
		@SuppressWarnings("deprecation")
		
		
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(),
		        R.drawable.logo);
		
		// The pending intent uses request code 1 with FLAG_UPDATE_CURRENT, so each new
		// notification overwrites the extras of the previous one.
		Notification notification = new NotificationCompat.Builder(context)
		
				.setSmallIcon(R.drawable.logo)
				.setLargeIcon(icon)
				.setAutoCancel(true)
				.setContentTitle(title)
				.setContentText("Tap to play this video")
				.setContentIntent(TaskStackBuilder.from(context)
				   .addParentStack(MainActivity.class) 
				   .addNextIntent(myIntent)
				   .getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT))
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)).getNotification();

		// The fixed id 10 means a new notification replaces the previous one instead of stacking.
		notificationManager.notify(10, notification);
	}
	 
}
