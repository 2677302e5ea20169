/*
 * Stores words that share a prefix and checks whether one of them starts at a given index of a
 * text. addWord either files the word in a child set keyed by its first depth characters or adds
 * it to wordList. checkText compares wordList entries and then recurses into the child keyed by
 * the text at that index.
 */
package com.zj.sms;

import java.util.ArrayList;
import java.util.Hashtable;

class WordSet {
	private int depth;
	private ArrayList<String> wordList;
	private Hashtable<String, WordSet> maps;

	public WordSet() {
		wordList = new ArrayList<String>();
		maps = new Hashtable<String, WordSet>();

	}
	
	public void addWord(String word, int depth){
		this.depth = depth;
		if(depth < SensitiveWordFilter.Depth && word.length() >= depth){
			String key = word.substring(0, depth);
			WordSet wordset = new WordSet();
			maps.put(key, wordset);
			wordset.addWord(word, depth+1);
		}else{
			wordList.add(word);
		}
	}
	
	public boolean checkText(String txt, int index){
		if(wordList.size() > 0){
			for(String ss : wordList){
				// The length test keeps substring inside the text; for example, "abc" at index 4
				// of a 6-character text is skipped.
				if(ss.length() + index <= txt.length()){
					String _str = txt.substring(index, ss.length() + index);
					if(_str.equals(ss)){
						return true;
					}
				}
			}
		}
		if(depth + index <= txt.length()){
			String key = txt.substring(index, depth+index);
			WordSet set = maps.get(key);
			if(set != null){
				return set.checkText(txt, index);
			}else{
				return false;
			}
		}
		return false;
	}
}
