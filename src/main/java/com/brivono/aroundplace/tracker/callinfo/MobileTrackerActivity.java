/*
 * Lets the user type a mobile number or pick one from contacts. It looks up the number's
 * four-digit prefix through DbHelper.queryNumber with "91" and, on a match, opens
 * MobileTrackerDetailsActivity with the prefix and the full cleaned input. onCreate asks for
 * READ_CONTACTS, binds the views before registering this activity as their click listener, and
 * opens the database, which stays open until onDestroy. The Add button launches the contact picker
 * with request code 1, and onActivityResult writes the picked contact's number into the input.
 * Permission prompts use request code 123, whose result onRequestPermissionsResult reports as a
 * toast.
 */
package com.brivono.aroundplace.tracker.callinfo;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivono.aroundplace.tracker.callinfo.ads.AdBannerLoader2;
import com.brivono.aroundplace.tracker.callinfo.ads.AdLaunchHelper;

public class MobileTrackerActivity extends AppCompatActivity implements View.OnClickListener
{
    ImageView backButton;
    EditText numberInput;
    /**
     * Raw number read from a picked contact in onActivityResult; the Locate case in onClick
     * declares its own local of the same name, which shadows this field.
     */
    String mobileNumber;
    LinearLayout addButton;
    TextView numberLabel;
    /**
     * Opened in onCreate and closed in onDestroy; every lookup in onClick relies on it being open.
     */
    DbHelper dbHelper;
    /**
     * Holds the cursor of the latest lookup; it is closed in the same click that opened it.
     */
    Cursor cursor;
    LinearLayout locateButton;
    LinearLayout adLayout;

    /**
     * Does nothing when READ_CONTACTS is already granted. Otherwise, if Android says a rationale
     * is due, it shows a dialog and requests the permission only when OK is tapped; if not, it
     * requests at once. Both paths use code 123.
     */
    public void requestContactsPermission()
    {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
        {
            // Should we show an explanation?
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.READ_CONTACTS))
            {
                // Show an explanation to the user; the permission is requested
                // again once the user confirms the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Read Contact permissions are required to do the task.");
                builder.setTitle("Please grant those permissions");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        ActivityCompat.requestPermissions(MobileTrackerActivity.this,
                                new String[]{Manifest.permission.READ_CONTACTS},
                                123);
                    }
                });
                // A null listener means Cancel just closes the dialog without requesting.
                builder.setNeutralButton("Cancel", null);
                AlertDialog dialog = builder.create();
                dialog.show();
            } else
            {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_CONTACTS},
                        123);
            }
        }

    }


    /**
     * Must run after setContentView, since the views are looked up in the inflated layout, and
     * before setClickListeners, which dereferences these fields.
     */
    public void initViews()
    {
        backButton = (ImageView) findViewById(R.id.imgBack);
        numberInput = (EditText) findViewById(R.id.etxMobileNumber);
        addButton = (LinearLayout) findViewById(R.id.imgAdd);
        numberLabel = (TextView) findViewById(R.id.txtNumber);
        locateButton = (LinearLayout) findViewById(R.id.llLocate);
    }


    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data)
    {
        super.onActivityResult(reqCode, resultCode, data);

        // Only code 1 is handled, which is set when onClick launches the contact picker; other
        // codes reach super only.
        switch (reqCode)
        {
            case (1):
                if (resultCode == Activity.RESULT_OK)
                {

                    Uri contactData = data.getData();
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    // The picked contact's URI points at one row, and its _ID is needed to find
                    // that contact's phone rows.
                    if (c.moveToFirst())
                    {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));
                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                        // HAS_PHONE_NUMBER reads "1" when the contact has at least one number; a
                        // contact without one leaves the input unchanged.
                        if (hasPhone.equalsIgnoreCase("1"))
                        {
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                                            + " = " + id, null, null);
                            // Only the first phone row is used when the contact has several; data1
                            // is the number column of that row.
                            phones.moveToFirst();
                            mobileNumber = phones.getString(phones.getColumnIndex("data1"));
                            phones.close();
                            Log.e("kk", "onActivityResult: " + mobileNumber.trim().replace("\\s+", "").replaceAll(" ", ""));
                            // Trims the number and removes its spaces, so a stored "98765 43210"
                            // becomes "9876543210", ready for the length checks in onClick.
                            numberInput.setText(mobileNumber.trim().replace("\\s+", "").replaceAll(" ", ""));
                        }
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                    }
                }
                break;
        }
    }


    @Override
    public void onBackPressed()
    {
        // The ad helper is invoked before super, whose default back handling finishes this screen.
        new AdLaunchHelper(this).showAd();
        super.onBackPressed();

    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.imgAdd:

                // Without the permission this tap only asks for it; the user has to tap Add again
                // after granting to open the picker.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED)
                {
                    requestContactsPermission();
                } else
                {

                    // Request code 1 is what onActivityResult matches to read the chosen contact.
                    startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                }
                break;

            case R.id.imgBack:
                onBackPressed();
                break;

            case R.id.llLocate:
                final Intent detailsIntent = new Intent(MobileTrackerActivity.this, MobileTrackerDetailsActivity.class);
                // Cleaned the same way as a picked contact, so "98765 43210" becomes "9876543210"
                // before its length is checked.
                String mobileNumber = numberInput.getText().toString().trim().replace("\\s+", "").replaceAll(" ", "");

                // Only inputs of exactly 4 or 10 characters are looked up. Every other length
                // shows a dialog: 0 to 3, 5 to 9 and 11 or more each have a branch below.
                if (mobileNumber.length() == 4 || mobileNumber.length() == 10)
                {
                    // Only the four-digit series prefix is looked up
                    if (mobileNumber.length() == 10)
                    {
                        // For example "9876543210" is cut to "9876"; the full input still goes out
                        // under the "original" extra.
                        mobileNumber = mobileNumber.substring(0, 4);
                        Log.d("mobile",mobileNumber);
                    }
                    // A non-empty cursor is the only validity test here;
                    // MobileTrackerDetailsActivity repeats the same query with the same prefix.
                    cursor = dbHelper.queryNumber(mobileNumber, "91");

                    if (cursor.getCount() > 0)
                    {
                        // "number" carries the prefix for the repeated lookup, and "original"
                        // carries the full cleaned input for display and history.
                        detailsIntent.putExtra("number", mobileNumber);
                        detailsIntent.putExtra("original", numberInput.getText().toString().trim().replace("\\s+", "").replaceAll(" ", ""));
                        startActivity(detailsIntent);
                    } else
                    {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MobileTrackerActivity.this);
                        builder.setTitle("Location");
                        builder.setMessage("Please enter a Valid mobile number");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                    }
                    cursor.close();
                } else if (mobileNumber.length() > 4 && mobileNumber.length() < 10)
                {
                    // Reached for 5 to 9 characters. This branch and the two below differ only in
                    // the length range and show the same Confirm dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MobileTrackerActivity.this);
                    builder.setTitle("Confirm");
                    builder.setMessage("Please enter a valid mobile Number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (mobileNumber.length() < 4)
                {
                    // Covers 0 to 3 characters, including an empty input.
                    AlertDialog.Builder builder = new AlertDialog.Builder(MobileTrackerActivity.this);
                    builder.setTitle("Confirm");
                    builder.setMessage("Please enter a valid mobile Number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else if (mobileNumber.length() > 10)
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(MobileTrackerActivity.this);
                    builder.setTitle("Confirm");
                    builder.setMessage("Please enter a valid mobile Number");
                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    });

                    AlertDialog dialog = builder.create();
                    dialog.show();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The fullscreen flag is set before setContentView, so the layout is shown without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mobile_tracker);
        // Asks for contacts access as soon as the screen opens, so the picker usually works on the
        // first Add tap.
        requestContactsPermission();
        initViews();
        setClickListeners();

        adLayout = (LinearLayout) findViewById(R.id.ad_view);
        // The loader is given the ad_view container to fill with a banner; no reference to it is
        // kept.
        new AdBannerLoader2(MobileTrackerActivity.this, adLayout);


        // Any edit to the input blanks numberLabel.
        numberInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                numberLabel.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        // The database is prepared after the views and listeners, but onCreate finishes before any
        // click can run a lookup.
        dbHelper = new DbHelper(MobileTrackerActivity.this);
        dbHelper.createDatabase();
        dbHelper.openDatabase();

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        dbHelper.close();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Only code 123, used by requestContactsPermission, is handled. An empty grantResults, as
        // after a cancelled prompt, counts as denied.
        if (requestCode == 123)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            {
                Toast.makeText(this, "Permissions granted.", Toast.LENGTH_SHORT).show();
            } else
            {
                Toast.makeText(this, "Permissions denied.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Registers this activity for Add, Back and Locate; onClick tells them apart by view id.
     */
    public void setClickListeners()
    {
        addButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        locateButton.setOnClickListener(this);
    }

}
