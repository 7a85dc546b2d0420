import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The game's store: the best time of each level slot, the high-score board's table and the
 * unlocked levels. All of it is kept in record 1 of one RMS record store, so it survives a
 * restart.
 */
public class GameScore
{
	static final String STORE_NAME = "RunningMania";

	int highScore[] = new int[21];
	int topFive[] = new int[6];
	boolean levelLock[] = new boolean[21];

	public GameScore()
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			if (rs.getNumRecords() > 0)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				for (int i = 0; i < highScore.length; i++)
					highScore[i] = in.readInt();
				for (int i = 0; i < topFive.length; i++)
					topFive[i] = in.readInt();
				for (int i = 0; i < levelLock.length; i++)
					levelLock[i] = in.readBoolean();
			}
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Writes every value into record 1. The game loop and the event thread both write, so one
	 * save runs at a time.
	 */
	synchronized void save()
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for (int i = 0; i < highScore.length; i++)
				out.writeInt(highScore[i]);
			for (int i = 0; i < topFive.length; i++)
				out.writeInt(topFive[i]);
			for (int i = 0; i < levelLock.length; i++)
				out.writeBoolean(levelLock[i]);
			byte[] data = bytes.toByteArray();

			RecordStore rs = RecordStore.openRecordStore(STORE_NAME, true);
			if (rs.getNumRecords() == 0)
				rs.addRecord(data, 0, data.length);
			else
				rs.setRecord(1, data, 0, data.length);
			rs.closeRecordStore();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * The best time in seconds for level slot 0..20, or 0 while there is none.
	 */
	public int getHighScore(int level)
	{
		return highScore[level];
	}

	/**
	 * Keeps the best time: score replaces the stored one when there is none or when it is lower.
	 */
	public void setHighScore(int level, int score, String name)
	{
		if (highScore[level] == 0 || score < highScore[level])
		{
			highScore[level] = score;
			save();
		}
	}

	public int getTopFiveScore(int rank)
	{
		return topFive[rank];
	}

	public void setTopFiveScore(int rank, int score, String name)
	{
		// The board rewrites the table on every paint, so only a change is written.
		if (topFive[rank] != score)
		{
			topFive[rank] = score;
			save();
		}
	}

	/**
	 * Whether the zero-based level is unlocked.
	 */
	public boolean getLevelLock(int level)
	{
		return levelLock[level];
	}

	public void setlevelLock(int level, boolean unlocked)
	{
		levelLock[level] = unlocked;
		save();
	}
}
