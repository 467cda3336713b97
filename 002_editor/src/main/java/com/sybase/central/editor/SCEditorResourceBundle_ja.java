/*
 * Supplies the Japanese text for the editor's menus, tooltips, status-bar labels, Find/Replace and
 * customizer dialogs, printing options and error prompts as a ListResourceBundle.
 * ResourceBundle.getBundle picks this class for a Japanese locale because of its _ja suffix. It
 * then calls getContents and loads the returned pairs into a lookup table that getString searches
 * by key. A key that is not in this table is looked up in whatever parent bundle getBundle
 * attached. Editor code asks for the keys, so they must stay exactly as written and only the
 * values are translated.
 */
package com.sybase.central.editor;

import java.util.ListResourceBundle;

/**
 * The resource bundle for the Editor component.  This is the Japanese version
 * of the resources.
 */
public class SCEditorResourceBundle_ja extends ListResourceBundle {
    /**
     * ListResourceBundle declares this method protected, and this override widens it to public, so
     * code outside the bundle can fetch the raw table as well as looking up single keys.
     * ListResourceBundle reads the result lazily, on the first key lookup or key listing, and
     * builds its lookup map once from it. A row with a null key or value makes that load fail with
     * a NullPointerException.
     */
    public Object[][] getContents() {
	// Hands back the shared static array itself rather than a new one, so every instance of this
	// bundle and every caller of this method reads the same rows. The package-private field can
	// also be reached directly by classes in the same package.
	return contents;
    }

    static final Object[][] contents = {
	// LOCALIZE THIS

	// position and read-only indicators
	{ "Page: ", "ページ ： " },
	{ " Column: ", " カラム ： " },
	{ "Line: ", "行 ： " },
	{ "READ ONLY", "読み込み専用" },

	// Tab names in the Find In Files dialog
	{ "Find in Files 1", "ファイルから検索 1" },
	{ "Find in Files 2", "ファイルから検索 2" },
	
	// Find In Files results
	{ "Results", "結果" },

	// LOCALIZE THIS
	// File menu
	{ "File", "ファイル(&F)"},
	{ "New...", "新規(&N)..." },
	{ "newTip", "新規" },
	{ "Create a new document", "新しいドキュメントを作成します。" },
	{ "Open...", "開く(&O)..." },
	{ "openTip", "開く" },
	{ "Open an existing document", "既存のドキュメントを開きます。" },
	{ "Open", "開く" },
	{ "Close", "閉じる(&C)" },
	{ "closeTip", "閉じる" },
	{ "Close document", "ドキュメントを閉じます。" },
	{ "Save", "保存(&S)" },
	{ "saveTip", "保存" },
        { "saveTitle", "保存" },
	{ "Saves the document", "ドキュメントを保存します。" },
	{ "Save File As...", "名前を付けて保存(&A)..." },
	{ "saveFileAsTip", "名前を付けて保存" },
	{ "saveFileAsTitle", "名前を付けて保存" },	
	{ "Saves the document with a new name", "ドキュメントに新しい名前を付けて保存します。" },
	{ "Save All", "すべて保存(&L)" },
	{ "saveAllTip", "すべて保存" },
	{ "Save all documents", "すべてのドキュメントを保存します。" },
	{ "Recent Files", "最近使ったファイル" },
	{ "Empty", "なし" },
	{ "Print...", "印刷(&P)..." },
	{ "printTip", "印刷" },
	{ "Print this document", "このドキュメントを印刷します。" },
	{ "Exit", "終了(&X)" },
	{ "exitTip", "終了" },
	{ "Quit this editor session", "エディタ・セッションを終了します。" },

	// LOCALIZE THIS
	// Edit menu
	{ "Edit", "編集(&E)" },
	{ "Undo", "元に戻す(&U)" },
	{ "xUndo addition", "追加を元に戻す(&U)" },
	{ "xUndo deletion", "削除を元に戻す(&U)" },
	{ "Undo style change", "スタイル変更を元に戻す(&U)" },
	{ "undoTip", "元に戻す" },
	{ "Undo last change", "最後の変更を元に戻します。" },
	{ "Redo", "やり直し(&R)" },
	{ "Redo addition", "追加をやり直す(&R)" },
	{ "Redo deletion", "削除をやり直す(&R)" },
	{ "Redo style change", "スタイル変更をやり直す(&R)" },
	{ "redoTip", "やり直し" },
	{ "Redo last change", "最後の変更をやり直します。" },
	{ "Cut", "切り取り(&T)" },
	{ "cutTip", "切り取り" },
	{ "Cut selected text", "選択したテキストを切り取ります。" },
	{ "Copy", "コピー(&C)" },
	{ "copyTip", "コピー" },
	{ "Copy selected text to clipboard",
	  "選択したテキストをクリップボードにコピーします。" },
	{ "Paste", "貼り付け(&P)" },
	{ "pasteTip", "貼り付け" },
	{ "Paste clipboard contents to selected area",
	  "クリップボードの内容を選択範囲に貼り付けます。" },
	{ "Delete", "削除(&D)" },
	{ "deleteTip", "削除" },
	{ "Delete selected text", "選択したテキストを削除します。" },
	{ "SelectAll", "すべて選択(&S)" },
	{ "selectAllTip", "すべて選択" },
	{ "Select the entire document", "ドキュメント全体を選択します。" },

	// LOCALIZE THIS
	// Search menu
	{ "Search", "検索(&S)" },
	{ "Find/Replace...", "検索／置換(&F)..." },
	{ "findReplaceTip", "検索／置換" },
	{ "Find/replace text in document", 
	  "ドキュメント・テキストを検索／置換します。" },
	{ "Find Next", "次を検索(&X)" },
	{ "findNextTip", "次を検索" },
	{ "Finds next occurrence of specified text", 
		"次を検索します。" },
	{ "Find In Files", "ファイルから検索(&I)" },
	{ "findInFilesTip", "ファイルから検索" },
	{ "Searches for text in files", "ファイルからテキストを検索します。" },

	// LOCALIZE THIS
	// Tools menu
	{ "Tools", "ツール(&T)" },
	{ "Customize...", "オプション(&O)..." },
	{ "customizeTip", "オプション" },
	{ "Customize..._Mac", "ユーザ設定..." },
	{ "customizeTip_Mac", "ユーザ設定" },
	{ "Customize the editors settings", "エディタ設定をカスタマイズします。" },

	// LOCALIZE THIS
	// Window menu
	{ "Window", "ウィンドウ(&W)" },
	{ "CloseWindow", "閉じる(&O)" },
	{ "closeWindowTip", "ウィンドウを閉じる" },
	{ "Closes the window", "ウィンドウを閉じます。" },
	{ "Close All", "すべて閉じる(&L)" },
	{ "closeAllWindowsTip", "すべて閉じる" },
	{ "Closes all open windows", "開いているウィンドウをすべて閉じます。" },
	{ "Next", "次へ(&X)" },
	{ "nextWindowTip", "次へ" },
	{ "Activates the next window", "次のウィンドウをアクティブにします。" },
	{ "Previous", "前へ(&V)" },
	{ "previousWindowTip", "前へ" },
	{ "Activates the previous window", "前のウィンドウをアクティブにします。" },
	{ "Cascade", "カスケード(&C)" },
	{ "cascadeWindowsTip", "カスケード" },
	{ "Arranges the windows as overlapping tiles",
	  "ウィンドウを重ねて整列します。" },
	{ "Tile Horizontally", "横に並べる(&H)" },
	{ "tileWindowsHorizontallyTip", "横に並べる" },
	{ "Arranges the windows as horizontal, nonoverlapping tiles",
  	  "ウィンドウを重ならないように横に並べて整列します。" },
	{ "Tile Vertically", "縦に並べる(&V)" },
	{ "tileWindowsVerticallyTip", "縦に並べる" },
	{ "Arranges the windows as vertical, nonoverlapping tiles",
          "ウィンドウを重ならないように縦に並べて整列します。" },
	{ "Windows", "ウィンドウ(&W)" },
	{ "windowsTip", "ウィンドウ" },
	{ "Manages the currently open windows", "現在開いているウィンドウを管理します。" },
	{ "List windows", "ウィンドウをリスト"},

	// LOCALIZE THIS
	// Help menu
	{ "Help", "ヘルプ(&H)" },
	{ "About", "バージョン情報(&A)" },
	{ "aboutTip", "バージョン情報" },

	// Find/Replace dialog
	{ "Find/Replace", "検索／置換" },
	{ "Find:", "検索(&I) :" },
	{ "Replace:", "置換(&E) :" },
	{ "Search Direction", "検索方向" },
	{ "Up", "上へ(&U)" },
	{ "UpTip", "ドキュメント内を現在のカーソル位置から後方に検索します。" },
	{ "Down", "下へ(&D)" },
	{ "DownTip", "ドキュメント内を現在のカーソル位置から前方に検索します。" },
	{ "Match Case", "大文字と小文字を区別(&M)" },
	{ "matchCaseTip", "検索文字列の大文字と小文字の区別と正確に一致するテキストのみを検索します。" },
	{ "Whole Word", "単語全体(&W)" },
	{ "wholeWordTip", "検索文字列に一致し、前後にスペース、句読点、または行の先頭あるいは末尾があるテキストのみを検索します。" },
	{ "Look In Selection", "選択範囲内を検索(&S)" },
	{ "lookInSelectionTip", "選択した範囲内のテキストのみを検索します。" },
	{ "Find", "検索(&F)" },
	{ "findTip", "検索を開始します。" },
	{ "findComponent", "検索するテキスト" },
	{ "CancelFind", "キャンセル" },
	{ "cancelTip", "現在の処理を取り消し、ダイアログを閉じます。" },
	{ "Replace", "置換(&R)" },
	{ "replaceTip", "検索されたテキストを置換フィールド内のテキストに置換します。" },
	{ "Replace All", "すべて置換(&A)" },
	{ "replaceAllTip", "確認せずに、すべての検索テキストを置換フィールド内のテキストに置換します。" },
	{ "replaceComponent", "置換するテキスト" },
        { "The search text was not found.  Do you wish to continue searching from the beginning?", "検索テキストは見つかりませんでした。もう一度最初から検索を行いますか ?" },
        { "The search text was not found.  Do you wish to continue searching from the end?", "検索テキストは見つかりませんでした。もう一度最後から検索を行いますか ?" },
	{ "Finished searching.", "検索が終了しました。" },

	// Editor Customizer
        { "customizationGroupTitle", "エディタ" },
	{ "Editor", "エディタ" },
	{ "verticalScrollBar", "垂直スクロール・バー(&V)" },
	{ "verticalScrollBarTip", "エディタの垂直スクロール・バーを表示します。" },
	{ "horizontalScrollBar", "水平スクロール・バー(&H)" },
	{ "horizontalScrollBarTip", "エディタの水平スクロール・バーを表示します。" },
	{ "dragAndDrop", "ドラッグ・アンド・ドロップによるテキストの編集(&D)" },
	{ "dragAndDropTip", "ドラッグ・アンド・ドロップによるテキストの編集を有効にします。" },
	{ "Tabs", "タブ" },
	{ "Tab size:", "タブ・サイズ(&T) :" },
	{ "TabSizeTip", "タブ文字の長さに該当するスペースの数。" },
	{ "Indent size:", "インデント・サイズ(&I) :" },
	{ "IndentSizeTip", "インデント・ロケーション間のカラム幅。" },
	{ "Insert spaces", "スペースの挿入(&E)" },
	{ "InsertSpacesTip", "インデント時にタブをスペースに変換します。" },
	{ "Keep tabs", "タブの保持(&K)" },
	{ "KeepTabsTip", "インデント時にタブ文字を使用します。" },
	{ "Auto indent", "自動インデント" },
	{ "None", "なし(&N)" },
	{ "NoneTip", "ソース・コードを自動的にインデントしません。" },
	{ "Default", "デフォルト(&D)" },
	{ "DefaultTip", "デフォルトのタブとインデント・サイズを使用して、コードをインデントします。" },
	{ "Smart", "スマート(&S)" },
	{ "SmartTip", "該当する場合、自動的に行をインデントします。" },
	{ "Indent open brace", "左中カッコをインデント(&O)" },
	{ "IndentOpenBraceTip", "選択すると、インデント・サイズ値まで左中カッコをインデントします。" },
	{ "Indent closing brace", "右中カッコをインデント(&C)" },
	{ "IndentClosingBraceTip", "選択すると、インデント・サイズ値まで右中カッコをインデントします。" },
	{ "TabSample", "サンプル" },
	{ "Format", "フォーマット" },
	{ "Text Highlighting", "テキストの強調表示" },
        { "Text Selection", "テキストの選択" },
	{ "Text", "テキスト" },
	{ "Keywords", "キーワード" },
	{ "Comment", "コメント" },
	{ "Formal comment", "公式コメント" },
	{ "Number", "番号" },
	{ "String", "文字列" },
	{ "Open String", "文字列のオープン" },
	{ "Operators", "演算子" },
	{ "Punctuation", "句読表記" },
	{ "Break Point Margin", "ブレーク・ポイント・マージン" },
        { "HTML Element Name", "HTML 要素名" },
        { "HTML Attribute Name", "HTML 属性名" },
        { "HTML Attribute Value", "HTML 属性値" },
        { "HTML Comment", "HTML コメント" },
        { "HTML Tag Delimiter", "HTML タグ・デリミタ" },
        { "HTML Operator", "HTML 演算子" },
	{ "Foreground", "フォアグラウンド(&F)" },
	{ "Foreground Title", "フォアグラウンド" },
	{ "Background", "バックグラウンド(&B)" },
	{ "Background Title", "バックグラウンド" },
	{ "Style", "スタイル(&S)" },
	{ "Plain", "標準" },
	{ "Italic", "斜体" },
	{ "Bold", "太字" },
	{ "Italic+Bold", "斜体＋太字" },
	{ "Font size", "フォント・サイズ(&N)" },
	{ "Caret color", "脱字記号の色(&C)" },
	{ "Caret Color Title", "脱字記号の色" },
	{ "HighlightSample", "サンプル" },
	{ "Reset All", "すべてリセット(&A)" },
	{ "ResetAllTip", "すべての値をデフォルトに戻す" },

	{ "AaBbCcXxYyZz", "AaBbCcXxYyZz" },
	{ "Sample text", "サンプル・テキスト" },

	// Printing
	{ "Print", "印刷" },
	{ "PrintHeader", "ヘッダ(&H) :" },
	{ "PrintFooter", "フッタ(&F) :" },
	{ "PrintFontSize", "フォント・サイズ(&N) :" },
	{ "PrintFilename", "ファイル名" },
	{ "PrintFileDate", "ファイルの日付" },
	{ "PrintFileTime", "ファイルの時刻" },
	{ "PrintPageNumber", "ページ番号" },
	{ "PrintPageCount", "ページ数" },
	{ "PrintCurrentTime", "現在の時刻" },
	{ "PrintCurrentDate", "現在の日付" },
	{ "PrintLeftAlign", "左揃え" },
	{ "PrintCenter", "中央揃え" },
	{ "PrintRightAlign", "右揃え" },
	{ "PrintHeaderTip", "クリックすると、ヘッダに含める項目のリストおよび整列オプションのリストが表示されます。項目を選択し、それに対応するコードを挿入します。デフォルトの整列は中央揃えです。" },
	{ "PrintFooterTip", "クリックすると、フッタに含める項目のリストおよび整列オプションのリストが表示されます。項目を選択し、それに対応するコードを挿入します。デフォルトの整列は中央揃えです。" },
	{ "Custom", "カスタム" },

	{ "About Sybase Central Editor", "Sybase Central Editor について" },
	{ "Sybase Central Editor", "Sybase Central Editor" },

	// go to line
	{ "Go To", "移動" },
	{ "Go to line:", "次の行に移動 :" },

	// break point menu
	{ "EnableBreakPoint", "ブレークポイントを有効にする(&E)" },
	{ "DisableBreakPoint", "ブレークポイントを無効にする(&D)" },
	{ "InsertBreakPoint", "ブレークポイントの挿入(&I)" },
	{ "RemoveBreakPoint", "ブレークポイントの削除(&R)" },
	{ "EditBreakPoint", "ブレークポイントの編集(&B)" },

	// errors:
	{ "Canceled by user", "ユーザによるキャンセル" },
	{ "Do you want to save changes to ", "{0} への変更を保存しますか ?" 
	},
	{ "Error", "エラー" },
	{ "Failed to write to \"", "\" への書き込みに失敗しました。" },
	{ "Failed to open \"", "\" を開くのに失敗しました。" },
	{ "File Read Error", "ファイル読み込みエラー" },
	{ "FILE_MODIFIED", "ファイルはすでに更新されています。" },
	{ "FILE_MODIFIED_LONG", 
"\n\nこのファイルは、エディタ外で変更されています。\n再ロードして、エディタで変更した内容を消去しますか ?" },
	{ "FILE_PRINTING_TITLE", "ファイル印刷中" },
	{ "FILE_PRINTING", 
"印刷ジョブが完了するまで待ちますか ?" },
	{ "CUSTOMIZER_PROPERTY_ERROR", 
"ファイルに書き込めません : \n{0}\n\nプロパティの変更は保存されません。" },
	{ "CUSTOMIZER_PROPERTY_ERROR_TITLE", "プロパティの保存エラー" },


	// LOCALIZE THIS
	// These are text for buttons or keys. Don't change the KEY but change the value.
	{ "OK", "  OK  " },
	{ "Cancel", "キャンセル" },
	{ "OKdescription",
	"入力内容を処理し、ダイアログを閉じるなどデフォルトのアクションを行う" },
	{ "Yes", "はい" },
	{ "No", "いいえ" },
	{ "EditorAccessibleName", "エディタ" }, // used for accessibility name.
	{ "?", "?" },
    };
}
