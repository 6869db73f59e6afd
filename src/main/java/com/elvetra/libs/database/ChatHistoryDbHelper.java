/*
 * Stores chat logs in one SQLite table, one row per chat holding partner name, nation, time text
 * and the whole conversation as a JSON array string. The constructor opens the writable database
 * once into mDb and runs onCreate itself. Every other method works through mDb and returns a
 * default (0, -1 or an empty list) when mDb is null or a call throws. All access is serialized on
 * one shared lock. getAllEntries returns summaries without the conversation, and getConversation
 * decodes one row's conversation into MessageChat objects.
 */
package com.elvetra.libs.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.elvetra.libs.chat.ChatHistoryEntry;
import com.elvetra.libs.chat.MessageChat;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;

public class ChatHistoryDbHelper extends SQLiteOpenHelper {	
	private static final String databaseName = "chat.db";
	/**
	 * Static, so every instance locks on this same object.
	 */
	public static final String className = ChatHistoryDbHelper.class.getName();
	
	SQLiteDatabase mDb = null;
	
	public ChatHistoryDbHelper(Context context) {
		// Version 1; onUpgrade is empty, so a higher version migrates nothing.
		super(context, databaseName, null, 1);

        synchronized (className) {
            try {
                // If opening fails, mDb stays null and the methods below do nothing.
                mDb = getWritableDatabase();
            } catch (Exception e) {
            }

            // SQLiteOpenHelper calls onCreate only for a new file, so it is run here too. IF NOT
            // EXISTS makes the repeat harmless, and a null db is skipped.
            onCreate(mDb);
        }
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) {		
		String createDBsql = "CREATE TABLE IF NOT EXISTS "+ Entry.TABLE_NAME+
				"("+ Entry.COLUMN_NAME_ENTRY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ Entry.COLUMN_NAME_PARTNER_NAME + " TEXT, "
				+ Entry.COLUMN_NAME_PARTNER_NATION + " TEXT, "
				+ Entry.COLUMN_NAME_CHAT_TIME + " TEXT, "
				+ Entry.COLUMN_NAME_CONVERSATION + " TEXT);";
			

		if(db!= null) {
			synchronized (className) {
				try {
					db.execSQL(createDBsql);
				} catch (Exception e) {
				}
			}
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}
	
	/**
	 * Returns the number of rows removed: 0 if none matched or mDb or entry is null.
	 */
	public long deleteEntry(ChatHistoryEntry entry){
		long count = 0;
		
		if(mDb != null){
			if(entry != null) {
				synchronized (className) {
					try {
						// Id 7 gives the clause "id=7"; Locale.ENGLISH keeps the digits ASCII.
						count = mDb.delete(Entry.TABLE_NAME, String.format(Locale.ENGLISH,"%s=%d", Entry.COLUMN_NAME_ENTRY_ID,entry.getId()), null);
					} catch (Exception e) {
					}
				}
			}
		}

		return count;
	}
	
	/**
	 * Returns the new row id, or -1 if mDb is null or the insert fails.
	 */
	public long insertLog(String name, String nation, String chatTime, String conversation){
		long keyId = -1;
		
		if(mDb != null){
			ContentValues values = new ContentValues();
			values.put(Entry.COLUMN_NAME_PARTNER_NAME, name);
			values.put(Entry.COLUMN_NAME_PARTNER_NATION, nation);
			values.put(Entry.COLUMN_NAME_CHAT_TIME, chatTime);
			values.put(Entry.COLUMN_NAME_CONVERSATION, conversation);

			synchronized (className) {
				try {
					keyId = mDb.insert(Entry.TABLE_NAME, null, values);
				} catch (Exception e) {
				}
			}
		}
		
		return keyId;
	}
	
	/**
	 * Returns ChatHistoryEntry objects newest first (highest id first).
	 */
	public ArrayList getAllEntries(){
		ArrayList arrResult = new ArrayList();
		
		Cursor cursor = null;
		if(mDb != null){
			synchronized (className) {
				try {
					cursor = mDb.rawQuery("select * from " + Entry.TABLE_NAME + " order by " + Entry.COLUMN_NAME_ENTRY_ID + " DESC", null);
				} catch (Exception e) {
				}
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						do {
							int id = cursor.getInt(cursor.getColumnIndex(Entry.COLUMN_NAME_ENTRY_ID));
							String chatTime = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME_CHAT_TIME));
							String name = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME_PARTNER_NAME));
							String nation = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME_PARTNER_NATION));
							String conversation = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME_CONVERSATION));

							// Entries carry no conversation; getConversation loads it by id.
							ChatHistoryEntry ent = new ChatHistoryEntry(id, name, chatTime, nation);
							arrResult.add(ent);
						} while (cursor.moveToNext());
					}
				}
				if (cursor != null && !cursor.isClosed()) {
					cursor.close();
					cursor = null;
				}
			}
		}
		
		return arrResult;
	}

    /**
     * Returns an empty list if the row is missing, mDb is null or the text is not a JSON array.
     */
    public ArrayList getConversation(int _id){
        ArrayList arrResult= new ArrayList();
        String conversation=null;

        if(mDb != null) {
            synchronized (ChatHistoryDbHelper.className) {
                Cursor cursor = null;
                try {
                    cursor = mDb.rawQuery("select * from " + Entry.TABLE_NAME + " where " + Entry.COLUMN_NAME_ENTRY_ID + " = " + _id, null);
                } catch (Exception e) {
                }
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        conversation = cursor.getString(cursor.getColumnIndex(Entry.COLUMN_NAME_CONVERSATION));
                    }
                }
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                    cursor = null;
                }

                if (conversation != null) {
                    Gson gson = new Gson();
                    try {
                        JSONArray jsonArray = new JSONArray(conversation);
                        if (jsonArray != null) {
                            // One MessageChat per element in stored order; if an element fails,
                            // the ones before it stay.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MessageChat m = gson.fromJson(jsonArray.get(i).toString(), MessageChat.class);
                                arrResult.add(m);
                            }
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }
        }

        return arrResult;
    }
	
	/**
	 * Table and column names. Chat time is stored in the column "date", and the private
	 * constructor blocks instances.
	 */
	private static abstract class Entry {
		public static final String TABLE_NAME = "log_tbl";
		
		public static final String COLUMN_NAME_ENTRY_ID = "id";
		public static final String COLUMN_NAME_CHAT_TIME = "date";
		public static final String COLUMN_NAME_PARTNER_NAME = "partner";
		public static final String COLUMN_NAME_PARTNER_NATION = "nation";
		public static final String COLUMN_NAME_CONVERSATION = "conversation";
		
		private Entry() {
			
		}
	}
}
