package com.ace.Framework;

import android.util.AtomicFile;

import com.ace.Manager.AppManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Key/value save data as UTF-8 text, one "key=value" a line (the key ends at the first '='), in a
 * file of the app's files dir. Numbers and booleans are stored as decimal text / true, false, so a
 * value written with WriteLong reads with ReadInt. A null string is not stored; strings hold no line break.
 */
public class TextPref_UTF8
{
	private final Map<String, String> m_Map = new LinkedHashMap<>();
	private final AtomicFile m_File;		// null for data from bytes

	public TextPref_UTF8(String fileName)
	{
		m_File = new AtomicFile(new File(AppManager.GetMainContext().getFilesDir(), fileName));
	}

	/** Parses data in the file's format; readable at once. */
	public TextPref_UTF8(byte[] data)
	{
		m_File = null;
		Parse(data);
	}

	/** Loads the file for reading; a missing file reads as empty. */
	public void Ready()
	{
		m_Map.clear();
		try
		{
			Parse(m_File.readFully());
		}
		catch (FileNotFoundException e)
		{
			// 첫 실행: 파일 없음
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}
	}

	public void EndReady()
	{
		m_Map.clear();
	}

	/** Starts a full rewrite: only what is written from now on is kept. */
	public void ReadyWrite()
	{
		m_Map.clear();
	}

	/** Everything written so far, in the format the byte[] constructor parses. */
	public byte[] GetBytes()
	{
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : m_Map.entrySet())
		{
			sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
		}
		return sb.toString().getBytes(StandardCharsets.UTF_8);
	}

	public void CommitWrite()
	{
		FileOutputStream out = null;
		try
		{
			out = m_File.startWrite();
			out.write(GetBytes());
			m_File.finishWrite(out);
		}
		catch (IOException e)
		{
			m_File.failWrite(out);
			throw new RuntimeException(e);
		}
	}

	private void Parse(byte[] data)
	{
		for (String line : new String(data, StandardCharsets.UTF_8).split("\r?\n"))
		{
			int i = line.indexOf('=');
			if (i > 0)
			{
				m_Map.put(line.substring(0, i), line.substring(i + 1));
			}
		}
	}

	public String ReadString(String key, String def)
	{
		String value = m_Map.get(key);
		return value != null ? value : def;
	}

	public int ReadInt(String key, int def)
	{
		String value = m_Map.get(key);
		return value != null ? (int) Long.parseLong(value) : def;
	}

	public long ReadLong(String key, long def)
	{
		String value = m_Map.get(key);
		return value != null ? Long.parseLong(value) : def;
	}

	public boolean ReadBoolean(String key, boolean def)
	{
		String value = m_Map.get(key);
		return value != null ? Boolean.parseBoolean(value) : def;
	}

	public void WriteString(String key, String value)
	{
		if (value != null)
		{
			m_Map.put(key, value);
		}
		else
		{
			m_Map.remove(key);
		}
	}

	public void WriteInt(String key, int value)
	{
		m_Map.put(key, Integer.toString(value));
	}

	public void WriteLong(String key, long value)
	{
		m_Map.put(key, Long.toString(value));
	}

	public void WriteBoolean(String key, boolean value)
	{
		m_Map.put(key, Boolean.toString(value));
	}
}
