/*
 * Turns a Throwable and its cause chain into one text block. getFullStackTrace collects the chain,
 * then walks it from the innermost cause outward. For each throwable it calls getStackTraceLines
 * and uses removeCommonFrames to drop trailing frames that the next outer throwable also shows.
 * The root cause is written first, and each outer throwable after it is prefixed with " Caused by:
 * ".
 */
package com.brisarel.app.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This class contains methods related to stack traces.
 */
public class StackTraces 
{
	/**
	 * Gets stack trace lines for a given exception.
	 */
	public static List<String> getStackTraceLines( Throwable throwable )
	{
		StringWriter stringWriter = new StringWriter();
		throwable.printStackTrace( new PrintWriter( stringWriter, true ) );
		String stackTrace = stringWriter.toString();

		// StringTokenizer treats each character of the separator as a delimiter and skips empty
		// tokens, so "\r\n" yields no blank lines.
		StringTokenizer lines = new StringTokenizer( stackTrace, StackTraces.LINE_SEPARATOR );
		List<String> rtn = new ArrayList<String>();

		boolean keep = false;

		while ( lines.hasMoreTokens() )
		{
			String line = lines.nextToken();

			int index = line.indexOf( "" );

			if ( ( index != -1 ) && ( line.substring( 0, index ).trim().isEmpty() ) )
			{
				rtn.add( line );

				// Once a line has been kept, the first line that fails the test ends the scan.
				keep = true;
			}
			else if ( keep )
			{
				break;
			}
		}

		return rtn;
	}

	/**
	 * Gets a full stack trace for the given throwable.
	 */
	public static String getFullStackTrace( Throwable throwable )
	{
		List<Throwable> traces = new ArrayList<Throwable>();

		// The contains check stops the walk on a cause cycle, so a throwable that is its own cause
		// is listed once.
		while ( ( throwable != null ) && ( !traces.contains( throwable ) ) )
		{
			traces.add( throwable );

			throwable = throwable.getCause();
		}

		int count = traces.size();

		List<String> lines = new ArrayList<String>();

		List<String> prevLines = getStackTraceLines( traces.get( count - 1 ) );

		// The loop runs from the root cause at index count - 1 down to the outermost throwable at
		// index 0.
		for ( int i = count; --i >= 0;  )
		{
			List<String> currentLines;

			if ( i != 0 )
			{
				currentLines = getStackTraceLines( traces.get( i - 1 ) );

				// The next outer throwable's frames are trimmed from the current lines before they
				// are written out. The outermost throwable has no outer one, so it keeps all its
				// frames.
				removeCommonFrames( prevLines, currentLines );
			}
			else
			{
				currentLines = prevLines;
			}

			if ( i ==  count - 1 )
			{
				lines.add( traces.get( i ).toString() );
			}
			else
			{
				lines.add( " Caused by: " +  traces.get( i ).toString() );
			}

			lines.addAll( prevLines );

			prevLines = currentLines;
		}

		StringBuilder sb = new StringBuilder();

		for ( String line : lines )
		{
			sb.append( line );
			sb.append( LINE_SEPARATOR );
		}

		return sb.toString();
	}

	/**
	 * Removes common frames from the cause traces.
	 */
	public static void removeCommonFrames( List<String> causeFrames, List<String> wrapperFrames )
	{
		// Both lists are compared from their ends at the same offset, and a cause frame is removed
		// on every match, not just on an unbroken run. For example, cause [a,b,c,main] against
		// wrapper [x,c,main] drops main and c and leaves [a,b]. Removing from the end keeps the
		// lower indices still to be checked valid.
		int causeFrameIndex = causeFrames.size() - 1;
		int wrapperFrameIndex = wrapperFrames.size() - 1;

		while ( ( causeFrameIndex >= 0 ) && ( wrapperFrameIndex >= 0 ) )
		{
			String causeFrame = causeFrames.get( causeFrameIndex );
			String wrapperFrame = wrapperFrames.get( wrapperFrameIndex );

			if ( causeFrame.equals( wrapperFrame ) )
			{
				causeFrames.remove( causeFrameIndex );
			}

			causeFrameIndex--;
			wrapperFrameIndex--;
		}
	}

	/**
	 * Used both as the tokenizer delimiter set and as the terminator of each output line.
	 */
	public static final String LINE_SEPARATOR = System.getProperty( "line.separator" );
}
